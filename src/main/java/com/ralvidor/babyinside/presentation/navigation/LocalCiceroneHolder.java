/*
 * Lazily creates one Cicerone with a fresh CalendarRouter per container tag and caches it, so
 * repeated lookups with the same tag reach one router and navigator holder.
 */
package com.ralvidor.babyinside.presentation.navigation;

import java.util.HashMap;

import ru.terrakok.cicerone.Cicerone;

public class LocalCiceroneHolder {
    private HashMap<String, Cicerone<CalendarRouter>> containers = new HashMap<>();
    public Cicerone<CalendarRouter> getCicerone(String containerTag) {
        if (!containers.containsKey(containerTag)) {
            containers.put(containerTag, Cicerone.create(new CalendarRouter()));
        }
        return containers.get(containerTag);
    }
}
