/*
 * Acts as a Glide target that puts a loaded Drawable on an ActionBar as its icon. The constructor
 * stores the ActionBar and an int kind. When Glide finishes a load it calls onResourceReady, which
 * sets the icon; when the load is cleared, onLoadCleared leaves the bar untouched. The kind value
 * picks a switch branch, but every branch, default included, makes the same setIcon call, so kind
 * never changes the result.
 */
package com.cloud.raapidagencies;

import android.graphics.drawable.Drawable;

public final class DrawableLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    /**
     * Selector read by both callbacks. Any int is accepted, and values outside 0 to 27 fall to the
     * default branch, which behaves like the others.
     */
    public final int kind;
    /**
     * ActionBar whose icon is replaced each time a load completes; this target keeps a reference
     * to it for as long as the target itself is held.
     */
    public final androidx.appcompat.app.ActionBar target;

    public DrawableLoadTarget(androidx.appcompat.app.ActionBar actionBar, int kind) {
        // Glide's no-argument CustomTarget constructor asks for the resource at its original size,
        // so the icon is not scaled to a requested width and height here.
        super();
        this.kind = kind;
        this.target = actionBar;
    }

    /**
     * Called by Glide when the request is cleared. It only copies kind into a local, so the last
     * icon set stays on the ActionBar and is not reset to a placeholder.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
        int kind = this.kind;
    }

    /**
     * Runs when Glide delivers the decoded Drawable. The transition argument is ignored, so the
     * icon is swapped in at once with no animation.
     */
    @Override
    public void onResourceReady(Drawable obj, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // Every case, default included, casts the result to Drawable and calls setIcon. For
        // example, kind 5 and kind 99 both put the same image on the same bar.
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                this.target.setIcon(drawable);
                break;
            case 1:
                Drawable drawable2 = (Drawable) obj;
                this.target.setIcon(drawable2);
                break;
            case 2:
                Drawable drawable3 = (Drawable) obj;
                this.target.setIcon(drawable3);
                break;
            case 3:
                Drawable drawable4 = (Drawable) obj;
                this.target.setIcon(drawable4);
                break;
            case 4:
                Drawable drawable5 = (Drawable) obj;
                this.target.setIcon(drawable5);
                break;
            case 5:
                Drawable drawable6 = (Drawable) obj;
                this.target.setIcon(drawable6);
                break;
            case 6:
                Drawable drawable7 = (Drawable) obj;
                this.target.setIcon(drawable7);
                break;
            case 7:
                Drawable drawable8 = (Drawable) obj;
                this.target.setIcon(drawable8);
                break;
            case 8:
                Drawable drawable9 = (Drawable) obj;
                this.target.setIcon(drawable9);
                break;
            case 9:
                Drawable drawable10 = (Drawable) obj;
                this.target.setIcon(drawable10);
                break;
            case 10:
                Drawable drawable11 = (Drawable) obj;
                this.target.setIcon(drawable11);
                break;
            case 11:
                Drawable drawable12 = (Drawable) obj;
                this.target.setIcon(drawable12);
                break;
            case 12:
                Drawable drawable13 = (Drawable) obj;
                this.target.setIcon(drawable13);
                break;
            case 13:
                Drawable drawable14 = (Drawable) obj;
                this.target.setIcon(drawable14);
                break;
            case 14:
                Drawable drawable15 = (Drawable) obj;
                this.target.setIcon(drawable15);
                break;
            case 15:
                Drawable drawable16 = (Drawable) obj;
                this.target.setIcon(drawable16);
                break;
            case 16:
                Drawable drawable17 = (Drawable) obj;
                this.target.setIcon(drawable17);
                break;
            case 17:
                Drawable drawable18 = (Drawable) obj;
                this.target.setIcon(drawable18);
                break;
            case 18:
                Drawable drawable19 = (Drawable) obj;
                this.target.setIcon(drawable19);
                break;
            case 19:
                Drawable drawable20 = (Drawable) obj;
                this.target.setIcon(drawable20);
                break;
            case 20:
                Drawable drawable21 = (Drawable) obj;
                this.target.setIcon(drawable21);
                break;
            case 21:
                Drawable drawable22 = (Drawable) obj;
                this.target.setIcon(drawable22);
                break;
            case 22:
                Drawable drawable23 = (Drawable) obj;
                this.target.setIcon(drawable23);
                break;
            case 23:
                Drawable drawable24 = (Drawable) obj;
                this.target.setIcon(drawable24);
                break;
            case 24:
                Drawable drawable25 = (Drawable) obj;
                this.target.setIcon(drawable25);
                break;
            case 25:
                Drawable drawable26 = (Drawable) obj;
                this.target.setIcon(drawable26);
                break;
            case 26:
                Drawable drawable27 = (Drawable) obj;
                this.target.setIcon(drawable27);
                break;
            case 27:
                Drawable drawable28 = (Drawable) obj;
                this.target.setIcon(drawable28);
                break;
            default:
                Drawable drawable29 = (Drawable) obj;
                this.target.setIcon(drawable29);
                break;
        }
    }
}
