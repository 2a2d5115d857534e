/*
 * Shows a bottom sheet that asks the user to pick one of three subscription plans and buy it, and
 * forwards all actions to PresenterPremiumRequired through the moxy view interface. onCreateView
 * collects each plan card's views into a list, and onViewCreated selects the one-year plan and
 * wires the click handlers. The buy button stays disabled with a spinner until updatePremiumItems
 * receives items that are all non-empty. Plan clicks update currentPlan, which launchBilling later
 * reads. The needChangeTab flag decides whether closing the sheet is tracked and sends the host
 * back to the today tab.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PremiumItem
import com.ralvidor.babyinside.data.model.PremiumPlan
import com.ralvidor.babyinside.databinding.FragmentPremiumRequarieBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterPremiumRequired
import com.ralvidor.babyinside.mvp.view.PremiumRequiredView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class PremiumRequireFragment :
    BaseMvpBottomSheetFragment<PresenterPremiumRequired, PremiumRequiredView, FragmentPremiumRequarieBinding>(),
    PremiumRequiredView {
    companion object {
        // Positions of the child views inside each plan's view list
        private const val PREMIUM_VIEW_INDEX = 1
        /**
         * Indexes follow the order used when filling the lists: container, best badge, check,
         * title, subtitle.
         */
        private const val PREMIUM_TITLE_VIEW_INDEX = 3
        private const val PREMIUM_DESCRIPTION_VIEW_INDEX = 4
    }

    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentPremiumRequarieBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Cleared only by dismissDialog, so a close that the presenter requests skips tracking and the
     * tab change in onDismiss.
     */
    private var needChangeTab = true

    /**
     * Starts as Invalid so that the first changePlanState(OneYear) call passes its same-plan check
     * and draws the initial selection.
     */
    private var currentPlan: PremiumPlan = PremiumPlan.Invalid

    private val firstViews = mutableListOf<View>()
    private val secondViews = mutableListOf<View>()
    private val thirdViews = mutableListOf<View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            // Each list must keep this order because changeContainerState and updateViewsContent
            // read entries by the index constants.
            firstViews += listOf<View>(
                findViewById(R.id.fl_first_container),
                findViewById(R.id.iv_best_first),
                findViewById(R.id.iv_first_check),
                findViewById(R.id.title_first),
                findViewById(R.id.subtitle_first)
            )
            secondViews += listOf<View>(
                findViewById(R.id.fl_second_container),
                findViewById(R.id.iv_best_second),
                findViewById(R.id.iv_check_second),
                findViewById(R.id.title_second),
                findViewById(R.id.subtitle_second)
            )
            thirdViews += listOf<View>(
                findViewById(R.id.fl_third_container),
                findViewById(R.id.iv_best_third),
                findViewById(R.id.iv_check_third),
                findViewById(R.id.title_third),
                findViewById(R.id.subtitle_third)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are set, so the sheet opens with the one-year card selected
        // and its description shown.
        changePlanState(PremiumPlan.OneYear)

        firstViews.firstOrNull()?.setOnClickListener {
            changePlanState(PremiumPlan.OneYear)
        }
        secondViews.firstOrNull()?.setOnClickListener {
            changePlanState(PremiumPlan.ThreeMonths)
        }
        thirdViews.firstOrNull()?.setOnClickListener {
            changePlanState(PremiumPlan.OneMonth)
        }

        with(binding) {
            btnBuy.run {
                setOnClickListener {
                    // Reads currentPlan when the button is clicked, so the purchase uses whichever
                    // card is selected at that moment.
                    presenter.launchBilling(requireActivity(), currentPlan)
                }
                this@PremiumRequireFragment.bindProgressButton(this)
                attachTextChangeAnimator {
                    fadeInMills = 300
                    fadeOutMills = 300
                }
            }
            // Shows a white spinner on the disabled button until updatePremiumItems confirms that
            // prices are loaded.
            updateBuyButtonState(false)
            tvTerms.setOnClickListener {
                presenter.openTerms()
            }
            tvRestore.setOnClickListener {
                presenter.restoreSubscription()
            }
            tvPrivacy.setOnClickListener {
                presenter.openPrivacyPolicy()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (presenter.stickerPurchased) {
            dismissDialog()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // True for the close icon and any other dismissal not routed through dismissDialog.
        if (needChangeTab) {
            presenter.trackDismiss()
            backToPreviousTab()
        }
    }

    override fun updatePremiumItems(list: List<PremiumItem>) {
        binding.btnBuy.run {
            // Enables the button only if no item is empty; an empty list also passes this check,
            // but the indexing below then throws.
            updateBuyButtonState(list.none { it.isEmpty })
        }
        // Needs at least three items. Items 0, 1 and 2 go to the one-year, three-month and
        // one-month cards.
        firstViews.updateViewsContent(list[0])
        secondViews.updateViewsContent(list[1])
        thirdViews.updateViewsContent(list[2])
    }

    override fun dismissDialog() {
        needChangeTab = false
        dismiss()
    }


    override fun showRestoreResultDialog(message: String) {
        SubscriptionRestoreResultDialogFragment.newInstance(message).show(
            childFragmentManager,
            "SubscriptionRestoreResultDialogFragment"
        )
    }

    private fun backToPreviousTab() {
        activity?.apply {
            // Sends the activity-level fragment result "select_bottom_item" with the today action
            // id. Nothing is sent if the fragment is no longer attached to an activity.
            supportFragmentManager.setFragmentResult(
                "select_bottom_item",
                bundleOf("selected_item_id" to R.id.action_today)
            )
        }
    }

    private fun changePlanState(plan: PremiumPlan) {
        // Repeated clicks on the selected card do nothing.
        if (currentPlan == plan) return
        currentPlan = plan

        // Only the first card passes true, so the best badge can appear only on the one-year card.
        // For example, choosing ThreeMonths selects the second card's views and hides that badge.
        changeContainerState(firstViews, plan == PremiumPlan.OneYear, true)
        changeContainerState(secondViews, plan == PremiumPlan.ThreeMonths, false)
        changeContainerState(thirdViews, plan == PremiumPlan.OneMonth, false)

        with(binding.tvPlanDescription) {
            val descriptionRes = when (plan) {
                PremiumPlan.OneYear,
                PremiumPlan.ThreeMonths -> R.string.need_premium_trial_description
                PremiumPlan.OneMonth -> R.string.need_premium_month_description
                else -> -1
            }

            setText(descriptionRes)
            // Lets links inside the description string respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Hides the description view whenever the resolved text is empty.
            isVisible = text.isNotEmpty()
        }
    }

    private fun changeContainerState(views: List<View>, isSelected: Boolean, needChangePremium: Boolean) {
        views.forEach {
            it.setSelected(isSelected)
        }
        views.getOrNull(PREMIUM_VIEW_INDEX)?.apply {
            // Applied only to the view at PREMIUM_VIEW_INDEX. The other views get only the
            // selected state above.
            isVisible = isSelected && needChangePremium
        }
    }

    /**
     * Lists shorter than the index, or views that are not AppCompatTextView, are skipped without
     * error.
     */
    private fun List<View>.updateViewsContent(item: PremiumItem) {
        (getOrNull(PREMIUM_TITLE_VIEW_INDEX) as? AppCompatTextView)?.text = item.title
        (getOrNull(PREMIUM_DESCRIPTION_VIEW_INDEX) as? AppCompatTextView)?.text = item.description
    }

    private fun updateBuyButtonState(enabled: Boolean) {
        binding.btnBuy.run {
            if (enabled) {
                // Replaces the spinner with the subscribe title text.
                hideProgress(R.string.my_moment_subs_subscribe_btn_title)
            } else {
                showProgress {
                    progressColor = Color.WHITE
                    gravity = DrawableButton.GRAVITY_CENTER
                }
            }
            this.isEnabled = enabled
            // Sets both flags so the button ignores clicks while prices load.
            this.isClickable = enabled
        }
    }

}
