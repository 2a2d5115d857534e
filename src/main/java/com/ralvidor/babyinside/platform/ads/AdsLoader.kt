/*
 * Keeps at most one preloaded creator per ad unit id. load ignores creators without an id and
 * preloads a creator only the first time its id is seen. reload preloads again only for ids
 * already stored, replacing the stored creator with the one passed.
 */
package com.ralvidor.babyinside.platform.ads

import android.content.Context

class AdsLoader(private val context: Context) {

    private val adsCreatorMap = mutableMapOf<String, AdViewCreator>()

    fun load(creator:  AdViewCreator) {
        val id = creator.unitId ?: return
        if(!adsCreatorMap.containsKey(id)) {
            adsCreatorMap[id] = creator.apply {
                preload(context)
            }
        }
    }

    fun reload(creator:  AdViewCreator) {
        val id = creator.unitId ?: return
        if(adsCreatorMap.containsKey(id)) {
            adsCreatorMap.remove(id)
            load(creator)
        }
    }

}
