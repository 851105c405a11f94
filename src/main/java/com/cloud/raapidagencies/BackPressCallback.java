/*
 * Handles a system back press by branching on the type fixed at construction. Types 0 and 1 each
 * pick their own private handler, and every other value goes to the third.
 */
package com.cloud.raapidagencies;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final int type;

    public BackPressCallback(int requestType, boolean enabled) {
        super(enabled);
        type = requestType;
    }

    @Override
    public void handleOnBackPressed(){
        switch (type){
            case 0 : resetCallbacks();
                break;
            case 1 : clearCallbacks();
                break;
            default : releaseCallbacks();
        }
    }

    private void resetCallbacks(){

    }

    private void clearCallbacks(){

    }

    private void releaseCallbacks(){

    }
}
