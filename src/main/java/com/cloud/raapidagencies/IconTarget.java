/*
 * Glide target that puts a loaded drawable on either a menu item or a RelativeLayout, chosen by
 * the kind given at construction. Glide calls onResourceReady once the image is ready. The switch
 * then casts the stored object to the type that kind expects and applies the drawable; kind 3 also
 * renames its menu item. The stored object must match the kind, or the cast throws
 * ClassCastException. onLoadCleared takes no action, so a cleared load leaves the last icon or
 * background in place.
 */
package com.cloud.raapidagencies;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.RelativeLayout;

public final class IconTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    /**
     * Selects how view is used; 3 is the only value with behaviour beyond setting the drawable.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry either a MenuItem or a RelativeLayout; its real type
     * must agree with kind.
     */
    public final Object view;

    public IconTarget(int kind, Object view) {
        // The no-argument CustomTarget constructor requests the image at its original size, not at
        // the menu icon or layout size.
        super();
        this.kind = kind;
        this.view = view;
    }

    private void placeholderA(Drawable drawable) {
    }

    private void placeholderB(Drawable drawable) {
    }

    private void placeholderC(Drawable drawable) {
    }

    private void placeholderD(Drawable drawable) {
    }

    private void placeholderL(Drawable drawable) {
    }

    private void placeholderM(Drawable drawable) {
    }

    private void placeholderN(Drawable drawable) {
    }

    private void placeholderO(Drawable drawable) {
    }

    private void placeholderP(Drawable drawable) {
    }

    private void placeholderQ(Drawable drawable) {
    }

    private void placeholderR(Drawable drawable) {
    }

    private void placeholderS(Drawable drawable) {
    }

    private void placeholderT(Drawable drawable) {
    }

    private void placeholderU(Drawable drawable) {
    }

    private void placeholderV(Drawable drawable) {
    }

    private void placeholderW(Drawable drawable) {
    }

    private void placeholderX(Drawable drawable) {
    }

    private void placeholderY(Drawable drawable) {
    }

    private void placeholderZ(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Only reads kind; the drawable Glide passes here is not applied, so the view keeps
        // whatever it already showed.
        int kind = this.kind;
    }

    // Applies the loaded drawable: kinds 0-17 set a menu item icon, any other kind sets a layout background.
    @Override
    public final void onResourceReady(Drawable object, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // The transition argument is never used, so the drawable appears at once without an
        // animation.
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 2: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 3: {
                Drawable drawable = (Drawable) object;
                MenuItem menuItem = (MenuItem) this.view;
                menuItem.setIcon(drawable);
                // The title changes only here, so the menu item keeps its previous title until the
                // icon has loaded and then reads Refresh.
                menuItem.setTitle("Refresh");
                return;
            }
            case 4: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 5: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 6: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 7: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 8: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 9: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 10: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 11: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 12: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 13: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 14: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 15: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 16: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            case 17: {
                Drawable drawable = (Drawable) object;
                ((MenuItem) this.view).setIcon(drawable);
                return;
            }
            // Covers kind 18 upward and negative kinds; the drawable replaces the whole layout
            // background.
            default: {
                Drawable drawable = (Drawable) object;
                ((RelativeLayout) this.view).setBackground(drawable);
                return;
            }
        }
    }
}
