package com.wintertree.ssce;

/**
 * Stand-in for the Sentry engine (commercial, not here): a list of words a session checks against.
 */
public interface Lexicon {
}
