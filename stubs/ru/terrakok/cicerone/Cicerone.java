// Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry here serves; written from the app's calls.
package ru.terrakok.cicerone;

/** Holds a router and the navigator holder that its commands go through. */
public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static Cicerone<Router> create() {
        return create(new Router());
    }

    public static <T extends BaseRouter> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.commandBuffer;
    }

    public T getRouter() {
        return router;
    }
}
