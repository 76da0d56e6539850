package com.wintertree.ssce;

/**
 * Stand-in for the Sentry engine: a lexicon could not be changed.
 */
public class LexiconUpdateException extends Exception {
}
