/*
 * Shows one post with its comments in a RecyclerView, plus a composer for new comments and
 * replies, and acts as the Moxy view for PostPresenter. Taps inside the adapter go through the
 * inner PostListener to the presenter, and the presenter pushes list contents, status changes and
 * messages back through the PostView overrides. Bottom-sheet dialogs report back through
 * fragment-result listeners on childFragmentManager, which are registered in onViewCreated under
 * fixed request keys. replyComment and the comment images adapter hold the composer state that
 * showReply and the picker fill, sendComment reads, and showCommentCreatedMessage resets.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostContent
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.databinding.FragmentPostBinding
import com.ralvidor.babyinside.mvp.presenter.posts.BasePostPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostPresenter
import com.ralvidor.babyinside.mvp.view.PostView
import com.ralvidor.babyinside.platform.ads.AdViewCreator
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdsLoader
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.ui.adapters.ImageModel
import com.ralvidor.babyinside.ui.adapters.ImagesAdapter
import com.ralvidor.babyinside.ui.adapters.PostAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.util.KeyboardHelper
import com.ralvidor.babyinside.ui.util.ListUtils
import com.ralvidor.babyinside.ui.util.PostListUpdater
import com.ralvidor.babyinside.ui.util.observeListUpdate
import com.ralvidor.babyinside.ui.view.EndlessScrollListener
import javax.inject.Inject
import javax.inject.Named
import moxy.ktx.moxyPresenter

class PostFragment : BaseMvpFragment<PostPresenter, PostView, FragmentPostBinding>(R.layout.fragment_post), PostView, BackButtonListener {
    companion object {
        /**
         * The id and feed flag are assigned through the argument delegates after construction, not
         * passed as constructor parameters.
         */
        fun newInstance(postId: Int, isFeed: Boolean) = PostFragment().apply {
            this.postId = postId
            this.isFeed = isFeed
        }
    }

    /**
     * moxyPresenter creates the presenter once from presenterProvider and keeps the same instance
     * when the fragment is recreated.
     */
    override val presenter: PostPresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    /**
     * onDestroyView hands this named creator to adsLoader.reload.
     */
    @Inject
    @Named("posts")
    lateinit var adViewCreator: AdViewCreator

    @Inject
    lateinit var adsLoader: AdsLoader

    override val binding by viewBinding<FragmentPostBinding>(CreateMethod.BIND)
    override fun getAppbarTitle() = getString(R.string.post_title)

    private var loadMoreListener: EndlessScrollListener? = null
    private var postListUpdater: PostListUpdater? = null

    private var postId by argument<Int>()
    private var isFeed by argument<Boolean>()

    /**
     * Built on first use in onViewCreated, so presenter and childFragmentManager are read only
     * after the fragment is attached. Each ad load reported by the adapter is forwarded to
     * presenter.trackAdsLoad.
     */
    private val postAdapter by lazy {
        PostAdapter(
            listener = PostListener(
                fragmentManager = childFragmentManager,
                presenter = presenter
            ),
            loadAdsCallback = {
                presenter.trackAdsLoad()
            },
            adViewCreatorProvider = adViewCreatorProvider
        )
    }

    /**
     * When non-null, sendComment creates a reply to this comment instead of a top-level comment.
     * It is cleared by the close-reply button and after a successful creation.
     */
    private var replyComment: PostComment? = null

    // Keeps the visible comments in place when the list height changes (e.g. the keyboard opens or closes)
    private val listChangeAfterKeyboardStateChangeListener = object : View.OnLayoutChangeListener {
        // Zero means no height has been recorded yet, so the first layout pass produces no scroll.
        private var oldHeight = 0

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Delta is the change in list height since the previous layout. For example, 1500 px
            // shrinking to 900 px gives -600.
            val delta = if (oldHeight != 0) (bottom - top) - oldHeight else 0
            oldHeight = bottom - top
            val layoutManager = binding.rvPostComments.layoutManager as LinearLayoutManager
            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            // A shrink scrolls forward by the lost height, so 600 px in the example, which keeps
            // the lower items in view. A growth scrolls back only when the first visible item is
            // not position 0.
            if (delta < 0 || (delta > 0 && firstItemPosition != 0)) {
                binding.rvPostComments.scrollBy(0, -delta)
            }
        }
    }

    /**
     * Starts empty. Its item count sets the picker limit, controls whether the photo row is
     * visible, and decides whether sending asks for the shock-content warning first.
     */
    private val commentImagesAdapter by lazy {
        ImagesAdapter(
            images = emptyList(),
            displayMode = ImagesAdapter.DisplayMode.SquareWithClose,
            listener = PostFragmentCommentImagesAdapterClosure2x1(this)
        )
    }

    /**
     * Picked images are appended to those already attached. The row is shown only while at least
     * one image is present.
     */
    private val commentImagePickLauncher = registerImagePicker { imageResult ->
        commentImagesAdapter.addImages(imageResult.map { ImageModel(url = it.path) })
        binding.rvCommentPhotos.isVisible = commentImagesAdapter.itemCount > 0
    }
    /**
     * The picker opens whether or not camera permission is granted; the answer only decides
     * whether the camera option is offered. The limit shrinks with what is attached, so with 2
     * images already attached at most 3 more can be picked.
     */
    private val cameraPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        commentImagePickLauncher.launch(
            config = ImagePickerConfig(
                folderTitle = getString(R.string.calendar_post_create_select_image_folder),
                imageTitle = getString(R.string.calendar_post_create_select_tap_to_select),
                isFolderMode = true,
                isShowCamera = isGranted,
                theme = presenter.theme.theme,
                limit = 5 - commentImagesAdapter.itemCount,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The soft keyboard is hidden each time the view is created.
        KeyboardHelper.hideSoftwareKeyboard(view, Handler(Looper.getMainLooper()))

        // The progress bar stays visible until cancelContentLoading hides it.
        binding.pbLoading.show()

        binding.rvPostComments.apply {
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The scroll listener is kept in a field so that cancelContentLoading can reset its
            // loading state.
            loadMoreListener = PostFragmentOnViewCreatedClosure1x1x1(linearLayoutManager, this, this@PostFragment).also {
                addOnScrollListener(it)
            }
            addOnLayoutChangeListener(listChangeAfterKeyboardStateChangeListener)
            layoutManager = linearLayoutManager
            adapter = postAdapter
            ListUtils.disableChangeAnimation(this)
        }

        // The returned updater is later used by refreshCurrentPage. Refresh requests from it are
        // forwarded to presenter.refresh.
        postListUpdater = observeListUpdate(this, binding.rvPostComments.layoutManager as LinearLayoutManager) {
            presenter.refresh(it)
        }

        binding.rvCommentPhotos.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = commentImagesAdapter
        }
        binding.btnSendComment.setOnClickListener {
            val commentContent = binding.etComment.text.toString()
            // Empty text only shows a toast, so images cannot be sent without text. Text with no
            // images is sent at once as not shocking. With images attached, the warning dialog
            // opens first, and the actual send happens in the register_success_request_key
            // listener below.
            when {
                commentContent.isEmpty() -> {
                    showToast("Комментарий не может быть пустым")
                }

                commentImagesAdapter.itemCount == 0 -> sendComment(false)

                else -> {
                    PostInfoBottomSheetDialogFragment
                        .newInstance(PostInfoDialogType.ShockContentWarning)
                        .show(childFragmentManager, "RegisterSuccessDialog")
                }
            }
        }

        binding.ivGallery.setOnClickListener {
            cameraPermissionResult.launch(Manifest.permission.CAMERA)
        }

        binding.ivCloseReply.setOnClickListener {
            replyComment = null
            binding.rlReply.visibility = View.GONE
        }

        binding.ivActions.setOnClickListener {
            // The actions sheet opens only when the first list item is a PostItem; otherwise the
            // click does nothing.
            val item = postAdapter.currentList.firstOrNull() as? PostItem ?: return@setOnClickListener
            val postActions = PostsActionBottomDialogFragment.newInstance(item.toActionsItem())
            postActions.showSingleDialog(childFragmentManager, "PostsActionBottomDialogFragment")
        }

        childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { key, result ->
            when (key) {
                "register_success_request_key" -> {
                    // Results without a PostInfoDialogType under dialog_type are ignored.
                    val dialogType = result.getSerializable("dialog_type") as? PostInfoDialogType ?: return@setFragmentResultListener
                    when (dialogType) {
                        is PostInfoDialogType.ShowShockedContentWarning -> {
                            // Content is unblurred only when the primary button was tapped with a
                            // true value. The presenter records the choice and the adapter removes
                            // the blur for that item id.
                            if (result.containsKey("is_tap_primary") && result.getBoolean("is_tap_primary")) {
                                presenter.disableShockedContent(dialogType.itemId)
                                postAdapter.applyDisableBlur(dialogType.itemId)
                            }
                        }

                        is PostInfoDialogType.ShockContentWarning -> {
                            // Any recorded tap sends the pending comment, marked shocking only for
                            // a true primary tap, so a secondary tap sends it unmarked. A result
                            // with neither key sends nothing.
                            if (result.containsKey("is_tap_primary") || result.containsKey("is_tap_secondary")) {
                                val tapResult = result.containsKey("is_tap_primary") && result.getBoolean("is_tap_primary")
                                sendComment(tapResult)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        // Comment-action results delete the comment or open its editor; any other action string
        // does nothing.
        childFragmentManager.setFragmentResultListener("comment_action_request_key", viewLifecycleOwner) { key, result ->
            when (key) {
                "comment_action_request_key" -> {
                    val comment = result.getSerializable("comment") as? PostComment ?: return@setFragmentResultListener
                    when (result.getString("comment_action")) {
                        "deleted_comment" -> presenter.deleteComment(comment)
                        "edit_comment" -> presenter.openEditComment(comment)
                    }
                }

                else -> {}
            }
        }
        // Post-action results each update one status flag in the adapter. A delete closes the
        // screen through presenter.backClick only when a post id of 0 or more is present; a
        // missing id defaults to -1 and the screen stays.
        childFragmentManager.setFragmentResultListener("post_request_key", viewLifecycleOwner) { key, result ->
            when (key) {
                "post_request_key" -> {
                    when (result.getString("action")) {
                        "favorite_status" -> {
                            val favoriteStatus = result.getBoolean("favorite_status", false)
                            postAdapter.updatePostInfoStatus(
                                favoriteStatus = favoriteStatus,
                            )
                        }

                        "post_comments_notify_action" -> {
                            val subscribeStatus = result.getBoolean("post_comments_notify_action", false)
                            postAdapter.updatePostInfoStatus(
                                postNotifyStatus = subscribeStatus,
                            )
                        }

                        "user_subscribe" -> {
                            val subscribeStatus = result.getBoolean(" user_subscribe_value", false)
                            postAdapter.updatePostInfoStatus(
                                userSubscribeStatus = subscribeStatus,
                            )
                        }

                        "notifications_disable" -> {
                            val subscribeStatus = result.getBoolean("notifications_disable", false)
                            postAdapter.updatePostInfoStatus(
                                notifyDisabled = subscribeStatus,
                            )
                        }

                        "post_delete" -> {
                            val postId = result.getInt("post_id", -1)
                            if (postId >= 0) {
                                presenter.backClick()
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        childFragmentManager.setFragmentResultListener("sort_order_key", viewLifecycleOwner) { key, result ->
            when (key) {
                "sort_order_key" -> {
                    // The chosen sort order is passed to the presenter, which then owns the
                    // reload.
                    val sortOrder = result.getSerializable("sort_order_extra") as? CommentsSortOrder ?: return@setFragmentResultListener
                    presenter.setSortOrder(sortOrder)
                }

                else -> {}
            }
        }

        // The post is loaded only on first creation; after recreation the retained presenter
        // already holds the data.
        if (savedInstanceState == null) {
            presenter.load(postId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad loader is reloaded after the view is destroyed.
        adsLoader.reload(adViewCreator)
    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Returning true consumes the back press, and navigation is left to the presenter.
        return true
    }

    override fun setItems(contents: List<PostContent>) {
        postAdapter.submitList(contents)
    }

    override fun deleteItem(id: Int) {
        postAdapter.deleteItem(id)
    }

    override fun refreshCurrentPage() {
        // Does nothing if called before onViewCreated has created the updater.
        postListUpdater?.refreshCurrent()
    }

    override fun cancelContentLoading() {
        binding.pbLoading.hide()
        // Hides the initial progress bar and also ends any pending page load in the scroll
        // listener.
        loadMoreListener?.cancelLoading()
    }

    override fun updatePostFavoritesStatus(postId: Int, addToFavorites: Boolean) {
        postAdapter.updatePostInfoStatus(
            favoriteStatus = addToFavorites,
        )
    }

    override fun updatePostLikedStatus(postId: Int, isLiked: Boolean) {
        postAdapter.updatePostInfoStatus(
            likeStatus = isLiked,
        )
    }

    override fun updateFooterVisibility(visible: Boolean) {
        if (visible) {
            postAdapter.addFooter()
        } else {
            postAdapter.removeFooter()
        }
    }

    override fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) {
        postAdapter.updatePostCommentLikeStatus(commentId, isLiked)
    }

    override fun showComplainSendMessage() {
        showToast("Претензия успешно отправлена")
    }

    /**
     * Clears the composer text, reply banner, attached images and replyComment for both kinds of
     * creation.
     */
    override fun showCommentCreatedMessage(isReply: Boolean) {
        showToast(if (isReply) "Ответ создан" else "Комментарий создан")
        binding.etComment.setText("")
        binding.rlReply.visibility = View.GONE
        binding.rvCommentPhotos.visibility = View.GONE
        commentImagesAdapter.clear()
        replyComment = null
        // A reply leaves the list position unchanged. A new top-level comment scrolls to the end
        // for Recent order or to adapter position 2 for First order, and any other order does not
        // scroll.
        if (isReply) return
        val sortOrder = presenter.sortOrder
        when (sortOrder) {
            CommentsSortOrder.Recent -> scrollToBottomAfterListUpdate()
            CommentsSortOrder.First -> scrollToFirstCommentAfterListUpdate()
            else -> {}
        }
    }

    override fun showReply(comment: PostComment) {
        this.replyComment = comment
        KeyboardHelper.showSoftwareKeyboard(binding.etComment, Handler(Looper.getMainLooper()))
        binding.etComment.requestFocus()
        binding.rlReply.visibility = View.VISIBLE
        val user = comment.user
        // The colour span runs from the first occurrence of the user name to the end of the text,
        // so only the name part is coloured.
        val spannableText = SpannableString("Ответ для ${user.name}")
        spannableText.setSpan(
            ForegroundColorSpan(Color.parseColor("#52B7F0")),
            spannableText.indexOf(user.name),
            spannableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvReplyUser.text = spannableText
        binding.tvReplyContent.text = comment.content
    }

    /**
     * Reads the current text, the image paths and replyComment at call time, so anything changed
     * while the warning dialog was open is included.
     */
    private fun sendComment(isShockedContent: Boolean) {
        val comment = binding.etComment.text.toString()
        val images = commentImagesAdapter.models().map { it.url }
        // A reply to a reply is filed under its top-level comment. For example, replying to reply
        // 42 that belongs to comment 7 sends commentId 42 and parentCommentId 7, while replying to
        // comment 7 itself sends 7 for both.
        replyComment?.let { replyComment ->
            presenter.createReply(
                postId = postId,
                commentId = replyComment.id,
                parentCommentId = if (replyComment.isReply) replyComment.commentId else replyComment.id,
                content = comment,
                replyUser = replyComment.user,
                images = images,
                isShockedContent = isShockedContent,
            )
        } ?: run {
            presenter.createComment(
                postId = postId,
                content = comment,
                images = images,
                isShockedContent = isShockedContent,
            )
        }
    }

    private fun scrollToBottomAfterListUpdate() {
        with(binding.rvPostComments) {
            // The target is the item count at call time, taken before the delay. The 500 ms delay
            // leaves time for the list to update first.
            val end = postAdapter.itemCount
            postDelayed({ smoothScrollToPosition(end) }, 500L)
        }
    }

    private fun scrollToFirstCommentAfterListUpdate() {
        with(binding.rvPostComments) {
            postDelayed({ smoothScrollToPosition(2) }, 500L)
        }
    }

    private inner class PostListener(
        fragmentManager: FragmentManager,
        presenter: BasePostPresenter<PostView, PostContent>
    ) : BasePostClickListener(fragmentManager, presenter), PostAdapter.PostListener {
        override val isNeedHideReply = false

        override fun onReplyClick(comment: PostComment) {
            this@PostFragment.presenter.showCreateReply(comment)
        }

        override fun onClickImages(urls: List<String>, selectedUrl: String) {
            this@PostFragment.presenter.openPostImages(urls, selectedUrl)
        }

        override fun onFavoritesClick(postId: Int, inFavorites: Boolean) {
            this@PostFragment.presenter.changeFavoritesStatus(postId, inFavorites)
        }

        override fun onLikedClick(postId: Int, isLiked: Boolean) {
            this@PostFragment.presenter.changeLikedStatus(postId, isLiked)
        }

        override fun onLikeCommentClick(commentId: Int, isLiked: Boolean) {
            // The comment like is sent together with the fragment's post id, which the adapter
            // does not supply.
            this@PostFragment.presenter.changeCommentLikedStatus(this@PostFragment.postId, commentId, isLiked)
        }

        override fun onOpenUserProfile(user: User) {
            this@PostFragment.presenter.openUserProfile(user.id)
        }

        override fun onClickShockContentWarningOpen() {
            // The post's own warning uses the fragment's postId as the item id. When the dialog
            // returns a primary tap, the result listener unblurs the post under that id.
            PostInfoBottomSheetDialogFragment
                .newInstance(PostInfoDialogType.ShowShockedContentWarning(this@PostFragment.postId))
                .showSingleDialog(childFragmentManager, "PostsCategorySelectDialogFragment")
        }

        override fun onClickCommentActions(comment: PostComment) {
            PostCommentActionBottomDialogFragment.newInstance(comment)
                .showSingleDialog(childFragmentManager, "PostCommentActionBottomDialogFragment")
        }

        override fun onCommentShockContentWarningOpen(comment: PostComment) {
            // The comment variant uses the comment id instead, so the same result handling unblurs
            // just that comment.
            PostInfoBottomSheetDialogFragment
                .newInstance(PostInfoDialogType.ShowShockedContentWarning(comment.id))
                .showSingleDialog(childFragmentManager, "PostsCategorySelectDialogFragment")
        }

        override fun onLoadMoreReplies(mainComment: PostComment) {
            this@PostFragment.presenter.loadMoreReply(mainComment)
        }

        override fun onClickCommentsSettings() {
            // The sorting sheet opens with the current order, and the choice returns through the
            // sort_order_key listener.
            PostSortingBottomDialogFragment
                .newInstance(this@PostFragment.presenter.sortOrder)
                .showSingleDialog(childFragmentManager, "PostsActionBottomDialogFragment")
        }

        override fun onOpenProfilePicture(user: User) {
            // When the user has no avatar, the call returns before reaching the presenter.
            this@PostFragment.presenter.openProfilePicture(user.avatar ?: return)
        }

        /**
         * The adapter asks this for each item id; the answer comes from the presenter, which
         * remembers the disableShockedContent calls.
         */
        override fun needToDisablePostContent(itemId: Int): Boolean {
            return this@PostFragment.presenter.needDisableShockedContent(itemId)
        }
    }
}
