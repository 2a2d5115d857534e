/*
 * Shows a bottom sheet where the user picks an image sticker. View callbacks feed it category
 * lists through setCategories and sticker lists through setStickers. Skeleton placeholders cover
 * the tab strip and the grid until a non-empty list arrives. Changing the spinner language asks
 * the presenter for categories in that language, and selecting a tab asks for that category's
 * stickers. Tapping a sticker posts a StickerImageModel as a fragment result and dismisses the
 * sheet. onViewCreated must run before setCategories or setStickers, because it initializes the
 * lateinit skeletons they hide.
 */
package com.ralvidor.babyinside.ui.fragment.collage

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.StickerImageModel
import com.ralvidor.babyinside.data.model.stickers.Category
import com.ralvidor.babyinside.data.model.stickers.Image
import com.ralvidor.babyinside.databinding.FragmentCreateImageStickerBinding
import com.ralvidor.babyinside.databinding.LayoutStickerTabBinding
import com.ralvidor.babyinside.mvp.presenter.stiker.CreateImageStickerPresenter
import com.ralvidor.babyinside.mvp.view.CreateImageStickerView
import com.ralvidor.babyinside.ui.adapters.StickersAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter
import java.util.Locale

class CreateImageStickerFragment :
    BaseMvpBottomSheetFragment<CreateImageStickerPresenter, CreateImageStickerView,
            FragmentCreateImageStickerBinding>(), CreateImageStickerView {

    /**
     * Order matters: spinner positions index straight into this list, so the adapter rows and the
     * codes sent to loadCategories line up only because both come from this one list.
     */
    private val availableLang by lazy {
        "ru,en,pt,es,tr,it,kk,uk,sk,el,fr,ro,hr,in,sr,cs,de".split(",")
    }

    private val stickersAdapter by lazy {
        // The category comes from the selected tab's tag, not from the image. If no tab is
        // selected or its tag is not a Category, nothing is sent and the sheet stays open.
        StickersAdapter(requireContext()) { image ->
            val selectedCategoryTab = binding.tlStickersCategories
                .getTabAt(binding.tlStickersCategories.selectedTabPosition)
            val selectedCategory = selectedCategoryTab?.tag as? Category
            selectedCategory?.let { category ->
                val resultModel = StickerImageModel(image.id, image.img, category.name)
                // The result is posted on the activity's fragment manager, so a listener for
                // SEND_IMAGE_STICKER_KEY has to be registered there to receive it.
                activity?.supportFragmentManager?.setFragmentResult(
                    SEND_IMAGE_STICKER_KEY,
                    bundleOf(STICKER_MODEL to resultModel))
                dismiss()
            }
        }
    }

    private val langsAdapter by lazy {
        // Each code becomes its display name in the device's default locale, with the first letter
        // capitalized; for example, "en" on an English device gives "English". selectLang compares
        // against these strings, so callers must pass the same localized form.
        val availableLangFull = availableLang.map { langCode ->
            Locale(langCode).displayLanguage.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        }
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, availableLangFull)
    }

    private lateinit var skeletonList: SkeletonScreen
    private lateinit var skeletonTabs: SkeletonScreen

    override val presenter: CreateImageStickerPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentCreateImageStickerBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStickers.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvStickers.adapter = stickersAdapter
        skeletonList = Skeleton.bind(binding.rvStickers)
            .adapter(stickersAdapter)
            .load(R.layout.layout_sticker_list_item_skeleton)
            .show()
        skeletonTabs = Skeleton.bind(binding.tlStickersCategories)
            .load(R.layout.layout_sticker_tabs_skeleton)
            .show()
        binding.spinnerLangs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var isInitialSelection = true

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner fires a selection on its own when the adapter is attached; skip it.
                if (isInitialSelection) {
                    isInitialSelection = false
                    return
                }
                if (parent == null) {
                    return
                }
                if (view == null) {
                    return
                }
                // Android's ArrayAdapter reports the row position as the id, so only an invalid
                // row id is skipped here.
                if (id < 0) {
                    return
                }
                // Position maps back to the language code, for example position 1 gives "en".
                presenter.loadCategories(availableLang[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // The listener is attached before the adapter, so the selection the spinner reports for
        // its first row is swallowed by isInitialSelection rather than triggering a load.
        binding.spinnerLangs.adapter = langsAdapter

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun setCategories(categories: List<Category>) {
        // An empty list leaves the tab skeleton visible.
        if (categories.isNotEmpty()) {
            skeletonTabs.hide()
        }
        binding.tlStickersCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? Category)?.let { category ->
                    presenter.loadStickers(category.id)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // Tabs are added unselected, so the listener does not fire while the strip is rebuilt.
        binding.tlStickersCategories.removeAllTabs()
        categories.forEach { category ->
            val tab = binding.tlStickersCategories
                .createTabView(category)
            binding.tlStickersCategories.addTab(tab, false)
        }
        // Selecting the first tab fires onTabSelected, which loads that category's stickers. With
        // no categories getTabAt(0) is null, so no stickers are requested.
        binding.tlStickersCategories.getTabAt(0)?.select()
    }

    private fun TabLayout.createTabView(category: Category): TabLayout.Tab {
        // Inflated against binding.root only for layout params, without attaching it.
        val tabBinding = LayoutStickerTabBinding.inflate(layoutInflater, binding.root, false)
        tabBinding.tvText.text = category.name
        return newTab().apply {
            customView = tabBinding.root
            tag = category
        }
    }

    override fun setStickers(stickers: List<Image>) {
        // An empty list keeps the grid skeleton showing while the adapter is cleared.
        if (stickers.isNotEmpty()) {
            skeletonList.hide()
        }
        stickersAdapter.submitList(stickers)
    }

    override fun selectLang(fullLang: String) {
        // Only the first row with an equal display name is selected. An unmatched name leaves the
        // spinner where it was.
        for (i in 0 until langsAdapter.count) {
            if (langsAdapter.getItem(i) == fullLang) {
                binding.spinnerLangs.setSelection(i)
                break
            }
        }
    }

    override fun setError() {
    }

    companion object {
        /**
         * These bundle and request keys form the contract with whoever listens for the result.
         */
        const val STICKER_MODEL = "sticker_model"
        const val SEND_IMAGE_STICKER_KEY = "send_image_sticker"
    }
}
