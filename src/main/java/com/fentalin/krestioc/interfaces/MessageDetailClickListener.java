/*
 * Callback with two position-based click events, one for info and one for reply.
 */
package com.fentalin.krestioc.interfaces;

public interface MessageDetailClickListener {
    void onClikInfoIcon(int position);

    void onClikReplyIcon(int position);
}
