package com.ralvidor.babyinside.presentation.activity

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.databinding.ActivitySplashBinding
import com.ralvidor.babyinside.mvp.presenter.SplashPresenter
import com.ralvidor.babyinside.mvp.view.SplashView
import com.ralvidor.babyinside.presentation.util.ToolbarUtil
import moxy.ktx.moxyPresenter

class SplashActivity : BaseMvpActivity<SplashPresenter, SplashView, ActivitySplashBinding>(), SplashView {

    override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding: ActivitySplashBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarUtil.setStatusBarColor(this, Color.parseColor("#FDABAF"))

        // Leaving the splash depends on the animation reaching its end. The cancel callback does
        // nothing.
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            // Opens the main screen once the splash animation ends, passing on the launch extras
            override fun onAnimationEnd(p0: Animator) {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                // getIntent() is this activity's launch intent, not the local one. Its action,
                // data and extras are copied so MainActivity sees the same launch data (the
                // deeplink handlers read the action and the data's authority).
                intent.action = getIntent().action
                intent.data = getIntent().data
                intent.putExtras(getIntent())
                startActivity(intent)
                // Removes the splash from the back stack, so back from the main screen does not
                // return here.
                finish()
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}
        })
    }

    override fun updateDescription(description: String) {
        binding.tvDescription.text = description
    }
}
