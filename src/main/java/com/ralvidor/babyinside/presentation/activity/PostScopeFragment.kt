/*
 * Hosts a nested container for post screens. Each factory method stores an open mode and its
 * optional ids or image list as fragment arguments. On first creation the presenter is asked to
 * navigate to matching content, and it goes back if it declines. The presenter holds a navigator
 * bound to the child container only between onStart and onStop, and back presses go to the child
 * in that container.
 */
package com.ralvidor.babyinside.presentation.activity

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.device.argumentNullable
import com.ralvidor.babyinside.databinding.FragmentPostScopeBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostScope
import com.ralvidor.babyinside.mvp.view.PostScopeView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.navigation.model.PostOpenMode
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.Navigator

class PostScopeFragment : BaseMvpFragment<PresenterPostScope, PostScopeView, FragmentPostScopeBinding>(R.layout.fragment_post_scope),
    BackButtonListener {

    private var mode by argument<PostOpenMode>()
    private var postId by argumentNullable<Int>()
    private var isFeed by argumentNullable<Boolean>()
    private var userId by argumentNullable<Int>()
    private var images by argumentNullable<Pair<List<String>, String>>()

    private val navigator: Navigator by lazy {
        // Built on childFragmentManager and flContent so that screens open inside this fragment.
        // It is lazy so that requireActivity runs only after attachment.
        BabyApplicationNavigator(requireActivity(), childFragmentManager, R.id.flContent)
    }

    override val binding: FragmentPostScopeBinding by viewBinding(createMethod = CreateMethod.BIND)

    override val presenter: PresenterPostScope by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, because after recreation the child fragment manager
        // restores its own fragments and navigating again would add a duplicate.
        if (savedInstanceState == null) {
            // Absent arguments become -1 and a null isFeed becomes false. For example,
            // newInstance(5) passes mode User, postId -1, isFeed false, userId 5 and images null.
            if (!presenter.navigate(mode, postId ?: -1, isFeed == true, userId ?: -1, images)) {
                presenter.back()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.setNavigator(navigator)
    }

    override fun onStop() {
        super.onStop()
        presenter.removeNavigator()
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.flContent)
        // Returns false when the container is empty or its child is not a BackButtonListener,
        // which leaves the press to the caller.
        return fragment is BackButtonListener && fragment.onBackPressed()
    }

    companion object {
        fun newInstance(mode: PostOpenMode, postId: Int? = null, isFeed: Boolean? = null) = PostScopeFragment().apply {
            this.mode = mode
            this.postId = postId
            this.isFeed = isFeed
        }

        fun newInstance(userId: Int) = PostScopeFragment().apply {
            this.mode = PostOpenMode.User
            this.userId = userId
        }

        fun newInstance(list: List<String>, selected: String) = PostScopeFragment().apply {
            this.mode = PostOpenMode.Images
            // The whole list goes first in the Pair and the selected entry goes second.
            this.images = list to selected
        }
    }
}
