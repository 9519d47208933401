/*
 * Callback reporting which of four sides, named by the enum, received a click.
 */
package com.fentalin.krestioc.interfaces;

public interface  DrawableClickListener {
    void onClick(DrawablePosition target);

    enum DrawablePosition
    {TOP,BOTTOM,LEFT,RIGHT};
}
