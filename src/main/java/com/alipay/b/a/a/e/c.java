package com.alipay.b.a.a.e;

/**
 * Runs the task and passes any exception to the error handler instead of letting it escape.
 */
final class c implements Runnable {

    final b          dy;

    c(b task) {
        super();
        this.dy = task;
    }

    @Override
    public final void run() {
        try {
            this.dy.b();
        } catch (Exception e) {
            d.a(e);
        }
    }

}
