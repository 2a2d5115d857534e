/*
 * Shows one post with its comment thread and a composer for writing comments or replies with
 * attached images. A Moxy presenter drives the screen: the fragment passes adapter taps and
 * bottom-sheet answers to it, and the presenter calls back through the PostView methods to submit
 * the list, flip status flags and reset the composer. Bottom sheets report back as
 * childFragmentManager fragment results, and the listeners for them are registered in
 * onViewCreated. The replyComment field is set by showReply and cleared by the close button or
 * after a successful send, and sendComment reads it to choose between a reply and a top-level
 * comment. Sending with images first opens a shock-content warning, and the button tapped there
 * sets isShockedContent.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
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
import com.ralvidor.babyinside.platform.extensions.collapse
import com.ralvidor.babyinside.platform.extensions.expand
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.presentation.adapters.ImageModel
import com.ralvidor.babyinside.presentation.adapters.ImagesAdapter
import com.ralvidor.babyinside.presentation.adapters.PostAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.util.ListUtils
import com.ralvidor.babyinside.presentation.util.PostListUpdater
import com.ralvidor.babyinside.presentation.util.observeListUpdate
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Named

class PostFragment :
    BaseMvpFragment<PostPresenter, PostView, FragmentPostBinding>(R.layout.fragment_post),
    PostView,
    BackButtonListener {

    /**
     * Both values go through the argument delegate; newInstance assigns them on the new instance
     * before it is returned.
     */
    private var postId: Int by argument()
    private var isFeed by argument<Boolean>()

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    @Inject
    @Named("posts")
    lateinit var adViewCreator: AdViewCreator

    @Inject
    lateinit var adsLoader: AdsLoader

    companion object {
        fun newInstance(postId: Int, isFeed: Boolean) = PostFragment().apply {
            this.postId = postId
            this.isFeed = isFeed
        }
    }

    private var loadMoreListener: EndlessScrollListener? = null

    /**
     * Lazy, so the adapter and its listener are built on first access in onViewCreated, when the
     * injected adViewCreatorProvider is read.
     */
    private val postAdapter by lazy {
        PostAdapter(
            postClickListener = PostListener(childFragmentManager, presenter),
            postAdsLoadedRunnable = { presenter.trackAdsLoad() },
            adViewCreatorProvider = adViewCreatorProvider
        )
    }

    override val presenter: PostPresenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentPostBinding>()

    override val appbarTitle: String get() = getString(R.string.post_title)

    private var postListUpdater: PostListUpdater? = null
    private var replyComment: PostComment? = null

    /**
     * Keeps the comment list visually anchored when its height changes, such as when the keyboard
     * opens or closes. Example: height 1200 shrinking to 700 gives heightDiff -500, and
     * scrollBy(0, 500) moves the content up so the lower items stay in view. Growing back from 700
     * to 1200 gives +500, and the list scrolls back by 500 only when the first visible item is not
     * position 0, so a list already at its top is left alone.
     */
    private val listChangeAfterKeyboardStateChangeListener = object : View.OnLayoutChangeListener {

        // Zero means no height has been recorded yet, so the first layout pass gives a diff of 0
        // and no scroll.
        private var oldHeight: Int = 0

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
            val heightDiff = if (oldHeight != 0) {
                (bottom - top) - oldHeight
            } else {
                0
            }
            // Saved on every pass, including ones that do not scroll, so the next diff is measured
            // against the latest height.
            oldHeight = bottom - top

            val rvPostComments = binding.rvPostComments
            val firstItemPos = (rvPostComments.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()

            if (heightDiff < 0 || (heightDiff > 0 && firstItemPos != 0)) rvPostComments.scrollBy(0, -heightDiff)
        }
    }

    /**
     * Holds the images attached to the comment being written; sendComment reads its URLs, and
     * showCommentCreatedMessage clears it.
     */
    private val commentImagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(
            models = emptyList(),
            mode = ImagesAdapter.DisplayMode.SquareWithClose,
            listener = PostFragmentCommentImagesListener(this)
        )
    }

    /**
     * Picked URIs become ImageModel entries and are appended to the attachments already in the
     * adapter, not swapped in for them.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(
            maxItems = 5 - commentImagesAdapter.itemCount
        )
    ) { selected ->
        commentImagesAdapter.addImages(
            urls = selected.map { uri -> uri.toString() }.map(::ImageModel)
        )

        // The strip is visible only while it holds at least one image, and expand runs only when
        // its scaleY is 0.
        with(binding.rvCommentPhotos) {
            visibility = if (commentImagesAdapter.itemCount > 0) VISIBLE else GONE
            if (scaleY == 0f) expand()
        }
    }

    /**
     * The gallery opens only if the permission is granted; a denial ends here with no message.
     */
    private val cameraPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) return@registerForActivityResult
        imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardHelper.hideSoftwareKeyboard(getView(), Handler(Looper.getMainLooper()))

        with(binding) {
            // The loader stays visible until the presenter calls cancelContentLoading.
            pbLoading.show()

            with(rvPostComments) {
                val layoutManager = LinearLayoutManager(context)
                // Kept in a field so cancelContentLoading can stop the pending load-more state.
                loadMoreListener = PostFragmentLoadMoreListener(layoutManager, this, this@PostFragment)

                addOnScrollListener(loadMoreListener!!)
                addOnLayoutChangeListener(listChangeAfterKeyboardStateChangeListener)

                this.layoutManager = layoutManager
                adapter = this@PostFragment.postAdapter
                ListUtils.disableChangeAnimation(this)
                // refreshCurrentPage goes through this updater, and the updater hands its value to
                // presenter.refresh.
                postListUpdater = observeListUpdate(layoutManager) { presenter.refresh(it) }
            }

            with (rvCommentPhotos) {
                this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@PostFragment.commentImagesAdapter
            }

            // An empty text blocks sending even when images are attached. Text alone sends at once
            // as non-shocking, and text with images first asks through the warning sheet, whose
            // answer arrives in the register_success_request_key listener.
            btnSendComment.setOnClickListener {
                if (etComment.text.toString().isEmpty()) {
                    showToast(stringRes(R.string.post_empty_comment_prohibited))
                } else if (commentImagesAdapter.itemCount == 0) {
                    sendComment(false)
                } else {
                    PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ShockContentWarning)
                        .show(childFragmentManager, "RegisterSuccessDialog")
                }
            }

            ivGallery.setOnClickListener {
                // API 34 and above asks for READ_MEDIA_VISUAL_USER_SELECTED, exactly API 33 asks
                // for READ_MEDIA_IMAGES, and every other level falls back to
                // READ_EXTERNAL_STORAGE.
                val permission = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> READ_MEDIA_VISUAL_USER_SELECTED
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> READ_MEDIA_IMAGES
                    else -> READ_EXTERNAL_STORAGE
                }
                cameraPermissionResult.launch(permission)
            }

            ivCloseReply.setOnClickListener {
                // With the target cleared, the next send becomes a top-level comment.
                replyComment = null
                rlReply.visibility = GONE
            }

            ivActions.setOnClickListener {
                // The post itself is expected as the first list item; until a PostItem is there,
                // the tap is ignored.
                val post = postAdapter.currentList.firstOrNull() as? PostItem ?: return@setOnClickListener
                PostsActionBottomDialogFragment.newInstance(post.toActionsItem())
                    .showSingleDialog(childFragmentManager, "PostsActionBottomDialogFragment")
            }

        }
        // Both kinds of warning sheet answer under this one key, and the dialog_type extra tells
        // them apart.
        childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { requestKey, bundle ->
            when (requestKey) {
                "register_success_request_key" -> {
                    val dialogType = (bundle.getSerializable("dialog_type")
                            as? PostInfoDialogType) ?: return@setFragmentResultListener

                    when (dialogType) {
                        is PostInfoDialogType.ShowShockedContentWarning -> {
                            // On the warning shown over content, only a primary tap unblurs: the
                            // presenter remembers the id and the adapter removes the blur for it.
                            if (bundle.containsKey("is_tap_primary")
                                && bundle.getBoolean("is_tap_primary")
                            ) {
                                presenter.disableShockedContent(dialogType.itemId)
                                postAdapter.applyDisableBlur(dialogType.itemId)
                            }
                        }
                        is PostInfoDialogType.ShockContentWarning -> {
                            // On the pre-send warning, either button sends; only a primary tap
                            // marks the comment as shocking. If the sheet is closed without either
                            // key present, nothing is sent.
                            if (bundle.containsKey("is_tap_primary")
                                || bundle.containsKey("is_tap_secondary")
                            ) {
                                val isPublish = bundle.containsKey("is_tap_primary")
                                        && bundle.getBoolean("is_tap_primary")
                                sendComment(isPublish)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Answers from the per-comment action sheet; a missing comment or action key, or an action
        // name not matched below, does nothing.
        childFragmentManager.setFragmentResultListener("comment_action_request_key", viewLifecycleOwner) { requestKey, bundle ->
            if (requestKey == "comment_action_request_key") {
                val comment = (bundle.getSerializable("comment")
                        as? PostComment) ?: return@setFragmentResultListener
                val actionKey = bundle.getString("comment_action") ?: return@setFragmentResultListener

                when (actionKey) {
                    "edit_comment" -> {
                        presenter.openEditComment(comment)
                    }

                    "deleted_comment" -> {
                        presenter.deleteComment(comment)
                    }
                }
            }
        }

        // Answers from the post action sheet. Each status action copies its boolean into the
        // adapter's post row, with false as the default when the value is absent.
        childFragmentManager.setFragmentResultListener("post_request_key", viewLifecycleOwner) { requestKey, bundle ->
            if (requestKey == "post_request_key") {
                val actionKey = bundle.getString("action") ?: return@setFragmentResultListener

                when (actionKey) {
                    "favorite_status" -> {
                        val isLiked = bundle.getBoolean("favorite_status", false)
                        postAdapter.updatePostInfoStatus(inFavorites = isLiked)
                    }

                    "user_subscribe" -> {
                        val isSubscribe = bundle.getBoolean(" user_subscribe_value", false)
                        postAdapter.updatePostInfoStatus(isIAmFollower = isSubscribe)
                    }

                    "post_comments_notify_action" -> {
                        val value = bundle.getBoolean("post_comments_notify_action", false)
                        postAdapter.updatePostInfoStatus(isCommentsNotify = value)
                    }

                    "notifications_disable" -> {
                        val value = bundle.getBoolean("notifications_disable", false)
                        postAdapter.updatePostInfoStatus(isNotificationsDisable = value)
                    }

                    "post_delete" -> {
                        // The default of -1 stands for a missing id, so the screen is left only
                        // when a real id of 0 or more came back.
                        val value = bundle.getInt("post_id", -1)
                        if (value >= 0) {
                            presenter.backClick()
                        }
                    }
                }
            }
        }

        childFragmentManager.setFragmentResultListener("sort_order_key", viewLifecycleOwner) { requestKey, bundle ->
            if (requestKey == "sort_order_key") {
                val value = bundle.getSerializable("sort_order_extra") as? CommentsSortOrder
                    ?: return@setFragmentResultListener
                // The presenter owns the order; this screen only passes on the choice from the
                // sort sheet.
                presenter.sortOrder = value
            }
        }

        // Load only on first creation, not when the state is restored
        if (savedInstanceState == null) {
            presenter.load(postId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Asks the loader to reload ads for the posts ad creator each time this view is torn down.
        adsLoader.reload(adViewCreator)
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed here, and the presenter decides the navigation.
        presenter.backClick()
        return true
    }

    override fun setItems(contents: List<PostContent>) {
        postAdapter.submitList(contents)
    }

    override fun deleteItem(id: Int) {
        postAdapter.deleteItem(id)
    }

    override fun refreshCurrentPage() {
        // Null until onViewCreated has run, so an earlier call does nothing.
        postListUpdater?.refreshCurrent()
    }

    override fun cancelContentLoading() {
        with(binding) {
            pbLoading.hide()
            loadMoreListener?.cancelLoading()
        }
    }

    override fun updatePostFavoritesStatus(postId: Int, addToFavorites: Boolean) {
        // postId is not forwarded, because updatePostInfoStatus only takes the new flag.
        postAdapter.updatePostInfoStatus(inFavorites = addToFavorites)
    }

    override fun updatePostLikedStatus(postId: Int, isLiked: Boolean) {
        postAdapter.updatePostInfoStatus(isLiked = isLiked)
    }

    override fun updateFooterVisibility(visible: Boolean) {
        // The footer row is added or removed by the adapter itself rather than through a new
        // submitted list.
        if (visible) postAdapter.addFooter() else postAdapter.removeFooter()
    }

    override fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) {
        postAdapter.updatePostCommentLikeStatus(commentId, isLiked)
    }

    override fun showComplainSendMessage() {
        showToast(getString(R.string.post_report_sent))
    }

    /**
     * Resets the whole composer: text, reply banner, image strip and reply target. For a top-level
     * comment it then scrolls to where the new comment should appear for the current order: the
     * bottom for Recent, position 2 for First, and no scroll for any other order.
     */
    override fun showCommentCreatedMessage(isReply: Boolean) {
        with(binding) {
            val infoMessage = if (isReply) {
                stringRes(R.string.post_created)
            } else {
                stringRes(R.string.post_comment_created)
            }
            showToast(infoMessage)
            etComment.setText("")
            rlReply.visibility = GONE
            rvCommentPhotos.visibility = GONE
            commentImagesAdapter.clear()
            replyComment = null

            if (!isReply) {
                when (presenter.sortOrder) {
                    CommentsSortOrder.Recent -> scrollToBottomAfterListUpdate()
                    CommentsSortOrder.First -> scrollToFirstCommentAfterListUpdate()
                    else -> Unit
                }
            }
        }
    }

    override fun showReply(comment: PostComment) {
        with(binding) {
            // Stored so the next sendComment builds a reply to this comment.
            replyComment = comment
            KeyboardHelper.showSoftwareKeyboard(etComment, Handler(Looper.getMainLooper()))
            etComment.requestFocus()
            rlReply.visibility = VISIBLE
            // The colour span runs from the first occurrence of the user's name to the end of the
            // string, so any text after the name is coloured too.
            val textReply = SpannableString(stringRes(R.string.post_replay_to, comment.user.name)).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#52B7F0")), indexOf(comment.user.name),
                    length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvReplyUser.text = textReply
            tvReplyContent.text = comment.content
        }
    }

    private fun sendComment(isTapPrimary: Boolean) {
        val commentContent = binding.etComment.text.toString()
        // Only the URLs of the attached images are sent; the presenter receives strings, not
        // ImageModel objects.
        val imagesUrls = commentImagesAdapter.models().map { selectedImage -> selectedImage.url }

        // When replying to a reply, the thread id is that reply's commentId, and otherwise it is
        // the target's own id. Example: answering reply 42 under comment 7 sends currentCommentId
        // 42 and mainCommentId 7.
        if (replyComment != null) {
            presenter.createReply(
                postId = postId,
                currentCommentId = replyComment!!.id,
                mainCommentId = if (replyComment!!.isReply) replyComment!!.commentId else replyComment!!.id,
                content = commentContent,
                user = replyComment!!.user,
                imagesUrls = imagesUrls,
                isShockedContent = isTapPrimary
            )
        } else {
            // isShockedContent is false on the text-only path and follows the warning's primary
            // tap when images are attached.
            presenter.createComment(postId, commentContent, imagesUrls, isShockedContent = isTapPrimary)
        }
    }

    private fun scrollToBottomAfterListUpdate() {
        with(binding.rvPostComments) {
            // The count is read now, before the 500 ms delay in which the updated list is expected
            // to arrive.
            val itemCount = postAdapter.itemCount
            postDelayed({ smoothScrollToPosition(itemCount) }, 500)
        }
    }

    private fun scrollToFirstCommentAfterListUpdate() {
        with(binding.rvPostComments) {
            postDelayed({ smoothScrollToPosition(2) }, 500)
        }
    }

    /**
     * An inner class, so its handlers can reach the fragment's postId and childFragmentManager.
     */
    private inner class PostListener(
        fragmentManager: FragmentManager,
        presenter: BasePostPresenter<PostView, PostContent>
    ) : BasePostClickListener(fragmentManager, presenter), PostAdapter.PostListener {

        override fun onReplyClick(comment: PostComment) = presenter.showCreateReply(comment)

        override fun onClickImages(urls: List<String>, selectedUrl: String) {
            presenter.openPostImages(urls, selectedUrl)
        }

        override fun onFavoritesClick(postId: Int, inFavorites: Boolean) {
            presenter.changeFavoritesStatus(postId, inFavorites)
        }

        override fun onLikedClick(postId: Int, isLiked: Boolean) {
            presenter.changeLikedStatus(postId, isLiked)
        }

        override fun onLikeCommentClick(commentId: Int, isLiked: Boolean) {
            // The comment like is sent together with this screen's postId.
            presenter.changeCommentLikedStatus(postId, commentId, isLiked)
        }

        override fun onOpenUserProfile(user: User) {
            presenter.openUserProfile(user.id)
        }

        override fun onClickShockContentWarningOpen() {
            // The post's own id is used as the item id, so a primary tap in this sheet unblurs the
            // post through the result handler in onViewCreated.
            PostInfoBottomSheetDialogFragment.newInstance(
                PostInfoDialogType.ShowShockedContentWarning(
                    itemId = postId
                )
            )
                .showSingleDialog(childFragmentManager, "PostsCategorySelectDialogFragment")
        }

        override fun onClickCommentActions(comment: PostComment) {
            PostCommentActionBottomDialogFragment.newInstance(comment)
                .showSingleDialog(childFragmentManager, "PostCommentActionBottomDialogFragment")
        }

        override fun onCommentShockContentWarningOpen(comment: PostComment) {
            // Same flow as for the post, but keyed by the comment id, so only that comment is
            // unblurred.
            PostInfoBottomSheetDialogFragment.newInstance(
                PostInfoDialogType.ShowShockedContentWarning(
                    itemId = comment.id
                )
            )
                .showSingleDialog(childFragmentManager, "PostsCategorySelectDialogFragment")
        }

        /**
         * The adapter asks this for each item to decide whether its content stays hidden.
         */
        override fun needToDisablePostContent(itemId: Int): Boolean = presenter.needDisableShockedContent(itemId)

        override fun onLoadMoreReplies(mainComment: PostComment) {
            presenter.loadMoreReply(mainComment)
        }

        override fun onClickCommentsSettings() {
            PostSortingBottomDialogFragment.newInstance(presenter.sortOrder)
                .showSingleDialog(childFragmentManager, "PostsActionBottomDialogFragment")
        }

        /**
         * If the user has no avatar, the tap does nothing.
         */
        override fun onOpenProfilePicture(user: User) = user.avatar?.let(presenter::openProfilePicture) ?: Unit

        override val isNeedHideReply: Boolean = false
    }
}
