/*
 * Runs a photo collage editor. It loads the image at the path argument into a background view and
 * lays a StickerView over it. On that view the user adds, selects, recolors and deletes image and
 * text stickers, then saves the result to a file and moves on to sharing. A DisplayMode value
 * decides which controls are visible and what the two action buttons do. Sticker events, button
 * taps and fragment results from other screens move between modes, always through setDisplayMode.
 * The presenter keeps the sticker list and image size across view recreation: onDestroyView stores
 * them and onViewCreated and the image listener read them back.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import codes.side.andcolorpicker.group.PickerGroup
import codes.side.andcolorpicker.group.registerPickers
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.StickerImageModel
import com.ralvidor.babyinside.data.model.StickerTextModel
import com.ralvidor.babyinside.databinding.FragmentCreateCollageBinding
import com.ralvidor.babyinside.mvp.presenter.stiker.CreateCollagePresenter
import com.ralvidor.babyinside.mvp.view.CreateCollageView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.adapters.ColorsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.CommonProgressDialog
import com.ralvidor.babyinside.presentation.view.sticker.BitmapStickerIcon
import com.ralvidor.babyinside.presentation.view.sticker.RotateIconEvent
import com.ralvidor.babyinside.presentation.view.sticker.Sticker
import com.ralvidor.babyinside.presentation.view.sticker.StickerUtils
import com.ralvidor.babyinside.presentation.view.sticker.StickerView
import com.ralvidor.babyinside.presentation.view.sticker.TextSticker
import com.ralvidor.babyinside.presentation.view.sticker.ZoomIconEvent
import com.ralvidor.babyinside.presentation.view.sticker.saveBitmapToFile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.ktx.moxyPresenter

class CreateFragmentCollage : BaseMvpFragment<CreateCollagePresenter, CreateCollageView, FragmentCreateCollageBinding>(R.layout.fragment_create_collage), CreateCollageView, BackButtonListener {

    companion object {

        /**
         * Key under which onSaveInstanceState stores the current DisplayMode and onViewCreated
         * reads it back.
         */
        private const val DISPLAY_MODE = "display_mode"
        private const val FILE_PATH_EXTRA = "file_path"

        /**
         * The path goes into the arguments under FILE_PATH_EXTRA, where filePath reads it lazily,
         * so it survives fragment recreation.
         */
        fun newInstance(path: String) = CreateFragmentCollage().apply {
            arguments = bundleOf(FILE_PATH_EXTRA to path)
        }
    }

    /**
     * Starts as AddSticker; only setDisplayMode assigns it, so the field and the visible controls
     * stay in step.
     */
    private var displayMode: DisplayMode = DisplayMode.AddSticker
    /**
     * Set only after the user confirms the exit dialog; onBackPressed then returns false and lets
     * the back press go through instead of asking again.
     */
    private var exitConfirmed: Boolean = false

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override val presenter: CreateCollagePresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentCreateCollageBinding by viewBinding(CreateMethod.BIND)

    /**
     * Falls back to an empty string when no arguments or no path were supplied, so Glide still
     * receives a non-null model.
     */
    private val filePath: String by lazy { arguments?.getString(FILE_PATH_EXTRA) ?: "" }

    private val progressIndicator: CommonProgressDialog by lazy {
        val context = requireContext()
        CommonProgressDialog(context, true, CreateFragmentCollageProgressIndicatorClosure2x1(this))
    }

    /**
     * Created lazily on first access; it is first reached when onViewCreated assigns it to
     * rvColors.
     */
    internal val colorsAdapter: ColorsAdapter by lazy {
        ColorsAdapter(CreateFragmentCollageColorsAdapterClosure2x1(this), CreateFragmentCollageColorsAdapterClosure2x2(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both Glide caches are skipped, so the file is read fresh each time. The size listener is
        // attached only on a fresh start (savedInstanceState == null); after recreation takeIf
        // yields null and no listener runs.
        Glide.with(requireContext())
            .load(filePath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(imageLoadListener.takeIf { savedInstanceState == null })
            .into(binding.ivImage)

        val currentProvider = BitmapStickerIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sticker_rotate), 2)
        currentProvider.iconEvent = RotateIconEvent()

        val newProvider = BitmapStickerIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sticker_zoom), 1)
        newProvider.iconEvent = ZoomIconEvent()

        // The rotate and zoom icons are handed to the StickerView together as the handles drawn on
        // a selected sticker.
        binding.svStickers.setIcons(listOf(currentProvider, newProvider))
        binding.svStickers.setOnStickerOperationListener(stickerOperationListener)
        // Puts back the stickers that onDestroyView stored in the presenter, so they survive view
        // recreation such as rotation.
        presenter.stickers?.let { binding.svStickers.updateStickers(it) }

        // The first action depends on the mode. EditImage opens color picking (EditingImage),
        // EditText opens the text editor for the selected sticker, and AddSticker opens image
        // sticker creation. The EditText branch returns early when the selected sticker is not a
        // TextSticker.
        binding.flFirstAction.setOnClickListener {
            when (displayMode) {
                DisplayMode.EditImage -> setDisplayMode(DisplayMode.EditingImage)
                DisplayMode.EditText -> {
                    val sticker = binding.svStickers.currentSticker as? TextSticker ?: return@setOnClickListener

                    val text = sticker.text!!
                    val color = sticker.textColor
                    val typeFace = sticker.typeface

                    presenter.navigateToEditTextSticker(text, color, typeFace)
                }
                DisplayMode.AddSticker -> presenter.navigateToCreateImageSticker()
                else -> Unit
            }
        }
        // The second action asks for confirmation before deleting in the edit modes; the deletion
        // itself happens in the RESULT_KEY listener below. In AddSticker it opens text sticker
        // creation.
        binding.flSecondAction.setOnClickListener {
            when (displayMode) {
                DisplayMode.EditImage -> presenter.showConfirmDialog(ConfirmMode.DeleteSticker)
                DisplayMode.EditText -> presenter.showConfirmDialog(ConfirmMode.DeleteText)
                DisplayMode.AddSticker -> presenter.navigateToCreateTextSticker()
                else -> Unit
            }
        }

        binding.rvColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvColors.adapter = colorsAdapter

        // Fills colorsAdapter asynchronously; see updateColors.
        updateColors()

        // Groups the two seek bars as one HSL picker so that colorPickerListener hears changes
        // from both.
        PickerGroup<IntegerHSLColor>().apply {
            registerPickers(binding.csColors, binding.clOpacity)
            addListener(colorPickerListener)
        }

        binding.clOpacity.progress = 90
        binding.csColors.progress = 90

        binding.tvNext.setOnClickListener { saveCollage() }

        // In any edit mode the done button returns to AddSticker and clears the selection; in
        // AddSticker it saves, like tvNext.
        binding.ivEditDone.setOnClickListener {
            when (displayMode) {
                DisplayMode.EditText,
                DisplayMode.EditImage,
                DisplayMode.EditingImage -> {
                    setDisplayMode(DisplayMode.AddSticker)
                    binding.svStickers.currentSticker = null
                }
                DisplayMode.AddSticker -> saveCollage()
            }
        }
        // Cancel works the same in every mode: back to AddSticker with nothing selected.
        binding.ivEditClose.setOnClickListener {
            setDisplayMode(DisplayMode.AddSticker)
            binding.svStickers.currentSticker = null
        }

        // All result listeners are registered on the activity's fragment manager with
        // viewLifecycleOwner, so they are removed together with this view. This one adds a new
        // text sticker, selects it and switches to EditText.
        activity?.supportFragmentManager?.setFragmentResultListener("add_text_sticker", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("sticker_model")) {
                val sticker = bundle.get("sticker_model") as StickerTextModel
                val textSticker = createTextSticker(sticker.text, sticker.color, sticker.typeface)

                binding.svStickers.addSticker(textSticker)
                binding.svStickers.currentSticker = textSticker
                setDisplayMode(DisplayMode.EditText)

                trackerHelper.trackEvent(R.string.photo_editor, R.string.photo_editor_3rd_step_add_text, mapOf("Text_font" to sticker.fontName))
            }
        }

        // The edited sticker is matched by comparing the old model with each TextSticker, and it
        // is edited in place. The lookup is posted, so it runs after the current message on the
        // view's queue. If no sticker matches, only the mode changes.
        activity?.supportFragmentManager?.setFragmentResultListener("edit_text_sticker", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("sticker_model")) {
                val sticker = bundle.get("sticker_model") as StickerTextModel
                val oldSticker = bundle.get("old_sticker_model") as StickerTextModel
                view.post {
                    val textSticker = binding.svStickers.getStickers().filterIsInstance<TextSticker>().firstOrNull { oldSticker.equalsWithSticker(it) }

                    if (textSticker != null) {
                        if (textSticker.textColor != sticker.color) {
                            trackerHelper.trackEvent(R.string.photo_editor, R.string.photo_editor_3rd_step_text_change_color)
                        }

                        textSticker.textColor = sticker.color
                        textSticker.text = sticker.text
                        textSticker.typeface = sticker.typeface
                        // The text size is recomputed after text, color and typeface are all set,
                        // so it reflects the final content.
                        textSticker.resizeText()

                        binding.svStickers.currentSticker = textSticker
                    }
                    setDisplayMode(DisplayMode.EditText)
                }
            }
        }

        // Only hands the URL to the presenter; this listener adds nothing to the StickerView
        // itself.
        activity?.supportFragmentManager?.setFragmentResultListener("send_image_sticker", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("sticker_model")) {
                val sticker = bundle.get("sticker_model") as StickerImageModel
                presenter.loadImageSticker(sticker.url)

                trackerHelper.trackEvent(R.string.photo_editor, R.string.photo_editor_3rd_step_add_sticker, mapOf("Category" to sticker.category))
            }
        }

        // The answer to the confirm dialog. The MODE entry chooses the action: both delete modes
        // remove the selected sticker, and Exit sets exitConfirmed and replays the back press,
        // which onBackPressed then lets through.
        activity?.supportFragmentManager?.setFragmentResultListener("RESULT_KEY", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("RESULT_VALUE")) {
                val value = bundle.getInt("RESULT_VALUE", -1)
                // Activity.RESULT_OK (-1) is the confirm answer. Any other value leaves everything
                // untouched.
                if (value == Activity.RESULT_OK) {
                    when (bundle.getSerializable("MODE") as? ConfirmMode) {
                        ConfirmMode.DeleteText,
                        ConfirmMode.DeleteSticker -> {
                            binding.svStickers.remove(binding.svStickers.currentSticker)
                            trackerHelper.trackEvent(R.string.photo_editor, R.string.photo_editor_3rd_step_sticker_delete)
                        }
                        ConfirmMode.Exit -> {
                            exitConfirmed = true
                            activity?.onBackPressed()
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Runs last so that every listener is already set when the controls first get their
        // visibility. It restores the saved mode or keeps the AddSticker default.
        setDisplayMode(savedInstanceState?.getSerializable(DISPLAY_MODE) as? DisplayMode ?: displayMode)
    }

    override fun onDestroyView() {
        // Reads the binding before super, while the view still exists, and hands the stickers to
        // the presenter for the next onViewCreated.
        presenter.stickers = binding.svStickers.getStickers()
        super.onDestroyView()
    }

    /**
     * Returning true consumes the back press and asks for confirmation; returning false, after the
     * user confirmed, allows the normal back behavior.
     */
    override fun onBackPressed(): Boolean {
        if (exitConfirmed) {
            return false
        }
        presenter.showConfirmDialog(ConfirmMode.Exit)
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DISPLAY_MODE, displayMode)
    }

    /**
     * A loaded drawable becomes a BitmapStickerIcon, is selected at once and puts the screen in
     * EditImage. Image stickers are therefore recognised by type in applyDisplayState and
     * changeCurrentStickerColor.
     */
    override fun addImageSticker(drawable: Drawable) {
        val stickerIcon = BitmapStickerIcon(drawable, 1)

        binding.svStickers.addSticker(stickerIcon)
        binding.svStickers.currentSticker = stickerIcon
        setDisplayMode(DisplayMode.EditImage)
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun hideProgress() {
        hideProgressDialog()
    }

    /**
     * A null typeface leaves the TextSticker's own default in place. resizeText runs after all
     * fields are set.
     */
    private fun createTextSticker(text: String, color: Int, typeface: Typeface? = null): TextSticker {
        val textSticker = TextSticker(requireContext())
        textSticker.text = text
        textSticker.textColor = color
        typeface?.let { textSticker.typeface = it }
        textSticker.resizeText()

        return textSticker
    }

    /**
     * Reads and parses the color resource on the IO dispatcher, then goes back to Main for the UI
     * work. A "#" is put in front of each entry, so an entry such as FF0000 becomes #FF0000 and
     * parses to 0xFFFF0000.
     */
    private fun updateColors() {
        lifecycleScope.launch(Dispatchers.IO) {
            val stringArray = resources.getStringArray(R.array.sticker_colors)
            val codes = stringArray.map { Color.parseColor("#$it") }
            withContext(Dispatchers.Main, CreateFragmentCollageUpdateColorsClosure1x1(this@CreateFragmentCollage, codes))
        }
    }

    /**
     * Sets the visibility of every control for the mode. For example, EditingImage shows rvColors
     * and llColors, hides llActions and shows done and close; AddSticker hides done and close and
     * shows tvNext and the app bar back button. The mode is stored only at the end.
     */
    private fun setDisplayMode(mode: DisplayMode) {
        val isEditingImage = mode == DisplayMode.EditingImage
        binding.rvColors.isVisible = isEditingImage
        binding.llActions.isVisible = !isEditingImage
        binding.llColors.isVisible = isEditingImage

        val isEditMode = mode == DisplayMode.EditImage || mode == DisplayMode.EditText
        binding.ivEditDone.isVisible = isEditMode || isEditingImage
        binding.ivEditClose.isVisible = isEditMode || isEditingImage

        val isAddSticker = mode == DisplayMode.AddSticker
        binding.tvNext.isVisible = isAddSticker
        binding.ivAppbarBack.isVisible = isAddSticker

        binding.ivFirstAction.setImageResource(
            when (mode) {
                DisplayMode.EditImage,
                DisplayMode.EditText,
                DisplayMode.EditingImage -> R.drawable.ic_sticker_edit
                DisplayMode.AddSticker -> R.drawable.ic_collage_sticker
            }
        )

        binding.tvFirstAction.text = when (mode) {
            DisplayMode.EditImage -> resources.getString(R.string.create_collage_first_action_text_1)
            DisplayMode.EditText -> resources.getString(R.string.create_collage_first_action_text_2)
            DisplayMode.AddSticker -> resources.getString(R.string.create_collage_first_action_text_3)
            else -> ""
        }

        binding.ivSecondAction.setImageResource(
            when (mode) {
                DisplayMode.EditImage,
                DisplayMode.EditText,
                DisplayMode.EditingImage -> R.drawable.ic_sticker_delete
                DisplayMode.AddSticker -> R.drawable.ic_sticker_text
            }
        )

        binding.tvSecondAction.text = when (mode) {
            DisplayMode.EditImage,
            DisplayMode.EditText -> resources.getString(R.string.create_collage_second_action_text_1)
            DisplayMode.AddSticker -> resources.getString(R.string.create_collage_button_text)
            else -> ""
        }

        displayMode = mode
    }

    /**
     * Shows or hides only the color sliders row, without changing the mode.
     */
    internal fun handleOpenColorPicker(visible: Boolean) {
        binding.llColors.isVisible = visible
    }

    /**
     * Only image stickers are tinted; a TextSticker or no selection is ignored. invalidate makes
     * the StickerView redraw with the new tint.
     */
    internal fun changeCurrentStickerColor(@ColorInt color: Int) {
        when (val currentSticker = binding.svStickers.currentSticker) {
            is BitmapStickerIcon -> {
                DrawableCompat.setTint(currentSticker.drawable, color)

                binding.svStickers.invalidate()
            }
        }
    }

    /**
     * The bitmap is captured on the main thread while the view exists. Only the file write and
     * navigation run on IO. A failed capture or write shows the same error toast.
     */
    private fun saveCollage() {
        // The outer catch covers the bitmap capture and requireContext. The application context is
        // taken up front so the IO block can show a toast without calling into the fragment.
        try {
            val bitmap = binding.svStickers.createBitmap()
            val context = requireContext().applicationContext

            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    StickerUtils.saveBitmapToFile(presenter.getOutFile(), bitmap)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, R.string.create_collage_save_error, Toast.LENGTH_SHORT).show()
                    }
                    // Leaves the coroutine so navigation happens only after a successful write.
                    return@launch
                }

                presenter.navigateToShareSticker()
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.create_collage_save_error, Toast.LENGTH_SHORT).show()
        }
    }

    private val colorPickerListener: ColorSeekBar.DefaultOnColorPickListener<ColorSeekBar<IntegerHSLColor>, IntegerHSLColor> =
        object : ColorSeekBar.DefaultOnColorPickListener<ColorSeekBar<IntegerHSLColor>, IntegerHSLColor>() {
            // Only picks made by the user are tracked; programmatic changes, such as the initial
            // progress values, are not.
            override fun onColorPicked(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int, fromUser: Boolean) {
                if (fromUser) {
                    trackerHelper.trackEvent(R.string.photo_editor, R.string.photo_editor_3rd_step_sticker_change_color)
                }
            }

            override fun onColorChanged(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int) {
                // ColorUtils.HSLToColor builds a fully opaque color from hue, saturation and
                // lightness; that color tints the selected image sticker.
                val colorInt = ColorUtils.HSLToColor(floatArrayOf(color.floatH, color.floatS, color.floatL))
                changeCurrentStickerColor(colorInt)
            }
        }

    /**
     * Keeps the mode in step with the StickerView. Adding or clicking a sticker chooses an edit
     * mode by its type, and deleting or deselecting returns to AddSticker.
     */
    private val stickerOperationListener: StickerView.OnStickerOperationListener =
        object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                applyDisplayState(sticker)
            }

            override fun onStickerClicked(sticker: Sticker) {
                applyDisplayState(sticker)
            }

            override fun onStickerDeleted(sticker: Sticker) {
                setDisplayMode(DisplayMode.AddSticker)
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                /* no-op */
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
                /* no-op */
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                /* no-op */
            }

            override fun onStickerFlipped(sticker: Sticker) {
                /* no-op */
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
                /* no-op */
            }

            override fun onStickersUnselected() {
                binding.svStickers.clearStickerSelection()
                setDisplayMode(DisplayMode.AddSticker)
            }

            override fun onStickerRotateFinish(sticker: Sticker) {
                /* no-op */
            }

            // Sticker types other than these two leave the current mode unchanged.
            private fun applyDisplayState(sticker: Sticker) {
                when (sticker) {
                    is BitmapStickerIcon -> setDisplayMode(DisplayMode.EditImage)
                    is TextSticker -> setDisplayMode(DisplayMode.EditText)
                }
            }
        }

    /**
     * Sizes the StickerView to match the loaded image so that stickers share its area. Sizes
     * stored in the presenter win: a stored 1080 by 1920 overrides a drawable of 540 by 960. A
     * null or zero stored size falls back to the drawable. The chosen size is stored again and
     * false lets Glide show the image.
     */
    private val imageLoadListener: RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                resource ?: return false

                var width = resource.minimumWidth
                var height = resource.minimumHeight

                // Previously stored sizes take precedence over the drawable's own size
                val (resultWidth, resultHeight) = presenter.imageSizes ?: (0 to 0)
                if (resultWidth != 0 && resultHeight != 0) {
                    width = resultWidth
                    height = resultHeight
                }

                binding.svStickers.layoutParams.width = width
                binding.svStickers.layoutParams.height = height
                binding.svStickers.invalidate()
                presenter.imageSizes = width to height

                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // Returning false leaves the failure to Glide's default handling; the StickerView
                // keeps its layout size.
                return false
            }
        }

    /**
     * The isShowing guard makes repeated calls harmless, so the presenter can call showProgress
     * more than once.
     */
    private fun showProgressDialog(title: String = "") {
        if (!progressIndicator.isShowing) {
            progressIndicator.setTitle(title)
            progressIndicator.show()
        }
    }

    private fun hideProgressDialog() {
        if (progressIndicator.isShowing) {
            progressIndicator.dismiss()
        }
    }

    /**
     * EditingImage is the color-picking state for an image sticker and is reached only from
     * EditImage through the first action.
     */
    private enum class DisplayMode {
        AddSticker,
        EditImage,
        EditingImage,
        EditText
    }
}
