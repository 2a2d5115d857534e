/*
 * Base for navigators bound to one named Cicerone. Each call fetches the Cicerone from the shared
 * holder under the key from getComponentName, then forwards to that Cicerone's navigator holder or
 * router. setNavigator and removeNavigator attach and detach the live navigator, while finishChain
 * and exit issue router commands.
 */
package com.ralvidor.babyinside.ui.navigation.navigators;

import com.ralvidor.babyinside.ui.navigation.CalendarRouter;
import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Navigator;

public abstract class BaseAppNavigator {

    private final LocalCiceroneHolder localCiceroneHolder;

    protected BaseAppNavigator(LocalCiceroneHolder localCiceroneHolder) {
        this.localCiceroneHolder = localCiceroneHolder;
    }

    protected Cicerone<CalendarRouter> getCicerone() {
        return localCiceroneHolder.getCicerone(getComponentName());
    }

    /**
     * Every method looks the Cicerone up again with this key rather than caching it, so this value
     * decides which Cicerone each call reaches.
     */
    protected abstract String getComponentName();

    public void setNavigator(Navigator navigator) {
        getCicerone().getNavigatorHolder().setNavigator(navigator);
    }

    public void removeNavigator() {
        getCicerone().getNavigatorHolder().removeNavigator();
    }

    /**
     * Cicerone buffers router commands sent while no navigator is attached and runs them once
     * setNavigator attaches one.
     */
    public void finishChain() {
        getCicerone().getRouter().finishChain();
    }

    public void exit() {
        getCicerone().getRouter().exit();
    }
}
