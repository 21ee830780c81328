// Stand-in for the Tapjoy SDK: a placement; a content request is ready at once and showing it is
// an offer wall visit that credits Tapjoy.offerCredit.
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        contentReady = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
        listener.onContentShow(this);
        Tapjoy.balance += Tapjoy.offerCredit;
        listener.onContentDismiss(this);
    }
}
