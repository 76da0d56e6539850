/*
 * Runnable that, when run, asks the owner dialog to refresh itself.
 */
package com.tf.nspeller;

class RefreshTask implements Runnable {
   private final DialogOwner owner;

   RefreshTask(DialogOwner owner) {
      this.owner = owner;
   }

   public void run() {
      DialogOwner.refresh(this.owner);
   }
}
