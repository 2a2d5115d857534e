/*
 * Hosts a nested screen stack inside this fragment and opens its first screen from the launch
 * arguments. A `newInstance` overload stores the open mode and its data. On first creation,
 * `onCreate` hands these to the presenter, which picks the first screen. The presenter's navigator
 * is attached only between `onStart` and `onStop`. Back presses go to the child screen in
 * `flContent`.
 */
package com.ralvidor.babyinside.ui.activity

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.device.argumentNullable
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.databinding.FragmentPostScopeBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostScope
import com.ralvidor.babyinside.mvp.view.PostScopeView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.navigation.model.PostOpenMode
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.Navigator

class PostScopeFragment : BaseMvpFragment<PresenterPostScope, PostScopeView, FragmentPostScopeBinding>(R.layout.fragment_post_scope),
    BackButtonListener {

    companion object {
        fun newInstance(
            mode: PostOpenMode, postId: Int? = null, isFeed: Boolean? = null,
        ): PostScopeFragment {
            val fragment = PostScopeFragment()
            fragment.mode = mode
            fragment.postId = postId
            fragment.isFeed = isFeed
            return fragment
        }

        fun newInstance(userId: Int): PostScopeFragment {
            val fragment = PostScopeFragment()
            fragment.mode = PostOpenMode.User
            fragment.userId = userId
            return fragment
        }

        /**
         * Stores the image list with the selected item as one pair.
         */
        fun newInstance(list: List<String>, selected: String): PostScopeFragment {
            val fragment = PostScopeFragment()
            fragment.mode = PostOpenMode.Images
            fragment.images = Pair(list, selected)
            return fragment
        }
    }

    private var mode by argument<PostOpenMode>()
    /**
     * A missing `postId` or `userId` reaches the presenter as -1, and a missing `isFeed` as false.
     */
    private var postId by argumentNullable<Int>()
    private var isFeed by argumentNullable<Boolean>()
    private var userId by argumentNullable<Int>()
    private var comment by argumentNullable<PostComment>()
    private var images by argumentNullable<Pair<List<String>, String>>()

    override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPostScopeBinding by viewBinding(CreateMethod.BIND)

    /**
     * Lazy, so `requireActivity()` runs at the first `onStart`, when the fragment is attached.
     * Child screens go into `flContent` through `childFragmentManager`.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(requireActivity(), childFragmentManager, R.id.flContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so the first screen is not opened twice.
        if (savedInstanceState == null) {
            // If `navigate` returns false, `presenter.back()` leaves this screen.
            if (!presenter.navigate(mode, postId ?: -1, isFeed == true, userId ?: -1, comment, images)) presenter.back()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with `removeNavigator()` in `onStop`.
        presenter.setNavigator(navigator)
    }

    override fun onStop() {
        super.onStop()
        presenter.removeNavigator()
    }

    // Delegates back presses to the current child screen, if it handles them
    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.flContent)
        // Returns false when there is no child, or the child is not a `BackButtonListener`.
        return fragment is BackButtonListener && fragment.onBackPressed()
    }
}
