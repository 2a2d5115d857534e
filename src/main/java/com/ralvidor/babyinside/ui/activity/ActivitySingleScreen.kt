/*
 * Shows one fragment full screen, taken from a SerializableSupportAppScreen passed under
 * SCREEN_EXTRA and placed into R.id.flContent. When the extra is missing, or the screen or its
 * fragment is null, the activity finishes at once.
 */
package com.ralvidor.babyinside.ui.activity

import android.os.Bundle
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.navigation.SerializableSupportAppScreen

class ActivitySingleScreen : ActivityBase() {

    companion object {
        const val SCREEN_NAME_EXTRA = "SCREEN_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_screen)

        if (intent != null && intent.hasExtra(SCREEN_NAME_EXTRA)) {
            val screen: SerializableSupportAppScreen? =
                intent.getSerializableExtra(SCREEN_NAME_EXTRA) as SerializableSupportAppScreen?

            if (screen == null || screen.fragment == null) {
                finish()
            } else {
                // Replace is used rather than add, so the container holds only this fragment.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flContent, screen.fragment!!)
                    .commit()
            }
        } else {
            finish()
        }
    }
}
