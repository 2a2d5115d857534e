/*
 * Bottom-sheet fragment that shows a user agreement as HTML and, for some open types, asks for an
 * explicit confirmation before continuing. The open type is set in newInstance, passed to
 * presenter.init, and decides whether the confirm row is visible. Each agreement delivered through
 * updateAgreement resets the checkbox and disables the button. When the presenter calls
 * backToPrevious with success, the open type is posted as a fragment result under REQUEST_KEY
 * before the sheet closes.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.auth.Agreement
import com.ralvidor.babyinside.data.model.auth.AgreementType
import com.ralvidor.babyinside.databinding.FragmentUserAgreementBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.UserAgreementPresenter
import com.ralvidor.babyinside.mvp.view.UserAgreementView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class UserAgreementFragment : BaseMvpBottomSheetFragment<UserAgreementPresenter, UserAgreementView, FragmentUserAgreementBinding>(), UserAgreementView {

  companion object {
    const val OPEN_TYPE_EXTRA = "open_type"
    const val REQUEST_KEY = "user_agreement_request_key"

    /**
     * Create the fragment through this method so that openType is set before onViewCreated reads
     * it.
     */
    fun newInstance(type: OpenType): UserAgreementFragment {
      return UserAgreementFragment().apply {
        this.openType = type
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      with(binding) {
        ivClose.setOnClickListener {
          dismiss()
        }

        // The confirm row is hidden for Privacy and Rules, so those types are view-only.
        llConfirm.isVisible = openType != OpenType.Privacy && openType != OpenType.Rules

        // The confirm icon acts as a checkbox, and the next button follows its selected state.
        ivConfirm.setOnClickListener {
          ivConfirm.isSelected = !ivConfirm.isSelected
          btnNext.isEnabled = ivConfirm.isSelected
        }

        btnNext.isEnabled = false
        btnNext.setOnClickListener {
          presenter.confirmPolicy()
        }
      }

    // Init is called after all the click listeners are in place.
    presenter.init(openType)
  }

  override fun updateAgreement(agreement: Agreement) {
    with(binding) {
      // The agreement content is treated as HTML markup.
      tvText.text = Html.fromHtml(agreement.content)

      // A newly delivered agreement must be confirmed again, so any earlier selection is cleared.
      btnNext.isEnabled = false
      ivConfirm.isSelected = false

      ivConfirm.text = when(agreement.type) {
        AgreementType.Policy -> getString(R.string.user_agreement_confirm)
        AgreementType.Rules -> getString(R.string.user_agreement_confirm_rules)
      }
    }
  }

  override fun backToPrevious(success: Boolean) {
    if (success) {
      // Only a successful confirmation sends a result, and it carries the open type under
      // OPEN_TYPE_EXTRA so the listener knows which agreement was accepted. The sheet is dismissed
      // in both cases.
      setFragmentResult(REQUEST_KEY, bundleOf(OPEN_TYPE_EXTRA to openType))
    }

    dismiss()
  }

  override val disableDrag: Boolean = true

  override val presenter: UserAgreementPresenter by moxyPresenter { presenterProvider.get() }

  /**
   * INFLATE makes the binding inflate its own layout, because no layout id is passed to the base
   * class.
   */
  override val binding: FragmentUserAgreementBinding by viewBinding(CreateMethod.INFLATE)

  private var openType: OpenType by argument()
}
