/*
 * Shows a bottom sheet for picking an image sticker. The chosen spinner language goes to
 * presenter.loadCategories, and the categories come back through setCategories as tabs. The
 * selected tab goes to presenter.loadStickers, and its stickers come back through setStickers into
 * a three-column grid. Skeleton placeholders cover the tabs and the grid until non-empty data
 * arrives. Tapping a sticker posts a StickerImageModel under SEND_IMAGE_STICKER_KEY on the
 * activity's fragment manager and closes the sheet.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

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
import com.ralvidor.babyinside.presentation.adapters.StickersAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import java.util.Locale
import moxy.ktx.moxyPresenter

class CreateImageStickerFragment : BaseMvpBottomSheetFragment<
        CreateImageStickerPresenter,
        CreateImageStickerView,
        FragmentCreateImageStickerBinding>(), CreateImageStickerView {

    companion object {
        const val SEND_IMAGE_STICKER_KEY = "send_image_sticker"
        const val STICKER_MODEL = "sticker_model"
    }

    override val presenter: CreateImageStickerPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentCreateImageStickerBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * This order is the spinner's order, because a spinner position is used directly as an index
     * into this list to get the code sent to the presenter.
     */
    private val availableLang: List<String> by lazy {
        "ru,en,pt,es,tr,it,kk,uk,sk,el,fr,ro,hr,in,sr,cs,de".split(",")
    }

    private val stickersAdapter: StickersAdapter by lazy {
        // Runs when a sticker is tapped, with the tapped Image as it. The category name comes from
        // the tag of the selected tab. If no tab is selected, or its tag is not a Category,
        // nothing is posted and the sheet stays open.
        StickersAdapter(requireContext()) {
            binding.tlStickersCategories.run {
                getTabAt(selectedTabPosition)?.tag as? Category
            }?.let { cat ->
                activity?.supportFragmentManager?.setFragmentResult(
                        SEND_IMAGE_STICKER_KEY,
                        bundleOf(STICKER_MODEL to StickerImageModel(
                                it.id,
                                it.img,
                                cat.name
                        ))
                )
                dismiss()
            }
        }
    }

    /**
     * Each code is shown as its language name in the default locale, with the first letter
     * capitalised; for example, en on an English device gives English. selectLang later matches
     * against these exact strings.
     */
    private val langsAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                availableLang.map {
                    Locale(it).displayLanguage
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                }
        )
    }

    private lateinit var skeletonList: SkeletonScreen
    private lateinit var skeletonTabs: SkeletonScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            rvStickers.layoutManager = GridLayoutManager(requireContext(), 3)
            rvStickers.adapter = stickersAdapter
            skeletonList = Skeleton.bind(rvStickers)
                    .adapter(stickersAdapter)
                    .load(R.layout.layout_sticker_list_item_skeleton)
                    .show()

            skeletonTabs = Skeleton.bind(tlStickersCategories)
                    .load(R.layout.layout_sticker_tabs_skeleton)
                    .show()

            spinnerLangs.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    parent ?: return
                    view ?: return
                    // Every position, including the first language at id 0, triggers a load here.
                    if (id >= 0) {
                        presenter.loadCategories(availableLang[position])
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            // The listener is installed before the adapter, so later selections reach the
            // presenter, including those made through selectLang.
            spinnerLangs.adapter = langsAdapter
            ivClose.setOnClickListener { dismiss() }
        }
    }

    override fun setCategories(categories: List<Category>) {
        // With an empty list, the tab skeleton stays visible and the tabs are cleared below, so no
        // category is selected or loaded.
        if (categories.isNotEmpty()) {
            skeletonTabs.hide()
        }
        binding.run {
            tlStickersCategories.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? Category)?.let { cat -> presenter.loadStickers(cat.id) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            })

            // Tabs are added unselected, and then the first one is selected explicitly. That fires
            // onTabSelected and loads that category's stickers. With no categories, getTabAt(0) is
            // null and nothing loads.
            tlStickersCategories.removeAllTabs()
            categories.forEach {
                tlStickersCategories.addTab(createTabView(tlStickersCategories, it), false)
            }
            tlStickersCategories.getTabAt(0)?.select()
        }
    }

    /**
     * The view is inflated against binding.root only for layout params and is not attached there.
     * Both the tab listener and the sticker tap callback read the Category from this tag.
     */
    private fun createTabView(layout: TabLayout, category: Category) = (LayoutStickerTabBinding
            .inflate(layoutInflater, binding.root, false)
            .apply { tvText.text = category.name }
            .run { layout.newTab().setCustomView(root).apply { tag = category } })

    override fun setStickers(stickers: List<Image>) {
        // Only a non-empty list hides the grid skeleton, so an empty category keeps showing
        // placeholders.
        if (stickers.isNotEmpty()) {
            skeletonList.hide()
        }
        stickersAdapter.submitList(stickers)
    }

    /**
     * Selects the first spinner entry whose display name equals fullLang exactly. If no entry
     * matches, the current selection is kept.
     */
    override fun selectLang(fullLang: String) {
        for(i in 0 until langsAdapter.count) {
            langsAdapter.getItem(i)?.let {
                if (it == fullLang) {
                    binding.spinnerLangs.setSelection(i)
                    return
                }
            }
        }
    }

    override fun setError() {

    }
}
