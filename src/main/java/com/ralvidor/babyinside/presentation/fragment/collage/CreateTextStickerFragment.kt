/*
 * Lets the user type sticker text, choose a font from a horizontal list and a color from a preset
 * list or an HSL picker, then returns the result as a fragment result and leaves the screen. An
 * optional StickerTextModel in the arguments puts the screen in edit mode: it pre-fills the text
 * and color, and Done then publishes under the edit key with the old model attached. Fonts and
 * colors load in coroutines on the IO dispatcher, and the color list is applied to the views back
 * on the main thread. The preset list and the picker card share one slot, which
 * handleOpenColorPicker toggles.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import codes.side.andcolorpicker.group.PickerGroup
import codes.side.andcolorpicker.group.registerPickers
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.StickerTextModel
import com.ralvidor.babyinside.databinding.FragmentCreateTextStickerBinding
import com.ralvidor.babyinside.presentation.adapters.ColorsAdapter
import com.ralvidor.babyinside.presentation.adapters.FontsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateTextStickerFragment : BaseFragment(), BackButtonListener {
    internal val fontsAdapter by lazy {
        // Picking a font only restyles the edit field; the chosen font is read back from the
        // adapter's selection when Done is pressed.
        FontsAdapter {
            binding.etText.typeface = it.typeface
        }
    }

    private val colorsAdapter by lazy {
        // A preset tap sets the text color and closes the picker card, while the adapter's
        // open-picker action shows the card in place of the font list.
        ColorsAdapter(
            onClick = {
                binding.etText.setTextColor(it)
                handleOpenColorPicker(false)
            },
            onOpenPicker = {
                handleOpenColorPicker(true)
            }
        )
    }

    private val colorPickerListener =
        object : ColorSeekBar.DefaultOnColorPickListener<ColorSeekBar<IntegerHSLColor>, IntegerHSLColor>() {
            override fun onColorChanged(
                picker: ColorSeekBar<IntegerHSLColor>,
                color: IntegerHSLColor,
                value: Int
            ) {
                // The picker's HSL components are converted with HSLToColor, so lightness is read
                // as lightness.
                binding.etText.setTextColor(ColorUtils.HSLToColor(floatArrayOf(color.floatH, color.floatS, color.floatL)))
            }
        }

    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * Main-thread handler given to KeyboardHelper for showing and hiding the keyboard.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal lateinit var binding: FragmentCreateTextStickerBinding

    /**
     * Returns null when there are no arguments or the stored value is not a StickerTextModel,
     * which is the add case.
     */
    internal fun getStickerModel(): StickerTextModel? {
        return arguments?.getSerializable(STICKER_MODEL) as? StickerTextModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateTextStickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardHelper.showSoftwareKeyboard(binding.etText, handler)
        binding.etText.setText(getStickerModel()?.text)
        binding.rvFonts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFonts.adapter = fontsAdapter
        updateFonts()
        binding.rvColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvColors.adapter = colorsAdapter
        updateColors()
        // Both seek bars are registered in one group whose listener recolors the text.
        val group = PickerGroup<IntegerHSLColor>()
        group.registerPickers(binding.csColors, binding.clOpacity)
        group.addListener(colorPickerListener)
        binding.clOpacity.progress = 90
        binding.csColors.progress = 90
        binding.ivClosePicker.setOnClickListener {
            handleOpenColorPicker(false)
        }

        binding.tvDone.setOnClickListener {
            with(binding) {
                // Empty text returns from the click handler early, so nothing is published and the
                // screen stays open.
                if (etText.text.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                KeyboardHelper.hideSoftwareKeyboard(binding.etText, handler)
                // With no selected font the handler also returns without publishing or exiting.
                val stickerModel = fontsAdapter.selectedModel()?.let {
                    StickerTextModel(
                        text = etText.text.toString(),
                        typeface = it.typeface,
                        fontName = it.name,
                        color = etText.currentTextColor
                    )
                } ?: return@setOnClickListener
                // Receivers tell add from edit by the key; on add, OLD_STICKER_MODEL is stored as
                // null.
                activity?.supportFragmentManager?.setFragmentResult(
                    if (getStickerModel() != null) EDIT_TEXT_STICKER_KEY else ADD_TEXT_STICKER_KEY,
                    bundleOf(STICKER_MODEL to stickerModel, OLD_STICKER_MODEL to getStickerModel())
                )
            }

            // Reached only after a model was built and published.
            mainNavigator.exit()
        }
    }

    /**
     * Back leaves without publishing any result and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        mainNavigator.exit()
        return true
    }

    private fun updateColors() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Each array entry is a hex string without the leading hash, so an entry ff0000
            // becomes "#ff0000" and parses to opaque red.
            val colors = resources.getStringArray(R.array.sticker_colors)
                .map { Color.parseColor("#$it") }
            // An edited sticker keeps its own color; otherwise the first preset is used, so the
            // array must not be empty, since first() throws on an empty list.
            val selected = getStickerModel()?.color ?: colors.first()
            // The adapter and view updates run on the main thread.
            withContext(Dispatchers.Main) {
                colorsAdapter.setColors(colors)
                colorsAdapter.setSelected(selected)
                val index = colors.indexOf(selected)
                binding.rvColors.scrollToPosition(index)
                binding.etText.setTextColor(selected)
            }
        }
    }

    private fun updateFonts() {
        val assets = requireActivity().assets
        // The asset manager is read on the calling thread and passed, with this fragment, to the
        // closure that runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO, block = CreateTextStickerFragmentUpdateFontsClosure(assets, this))
    }

    private fun handleOpenColorPicker(isOpen: Boolean) {
        // The font list and the color selector card are never visible together.
        binding.rvFonts.isVisible = !isOpen
        binding.cvSelectorColors.isVisible = isOpen
    }

    companion object {
        const val STICKER_MODEL = "sticker_model"
        const val OLD_STICKER_MODEL = "old_sticker_model"
        const val ADD_TEXT_STICKER_KEY = "add_text_sticker"
        const val EDIT_TEXT_STICKER_KEY = "edit_text_sticker"
        fun newInstance() = CreateTextStickerFragment()

        /**
         * Stores the model under STICKER_MODEL, which switches the screen to edit mode; the
         * no-argument newInstance leaves the arguments null.
         */
        fun newInstance(model: StickerTextModel) =
            CreateTextStickerFragment().apply {
                arguments = bundleOf(STICKER_MODEL to model)
            }
    }
}
