/*
 * Presents a menu of service entries and delegates every tap to an injected presenter. Clicks from
 * all listed views go to onClick, which maps each view id to one presenter method. In the other
 * direction, the presenter receives a callback object in onCreateView and pushes the current
 * weight and the reference book visibility back through it. onDestroyView notifies the presenter,
 * and the callback writes only while the fragment still has a view.
 */
package com.ralvidor.babyinside.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.IPresenterServices
import com.ralvidor.babyinside.mvp.view.IPresenterServicesCallback
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment

import java.util.Locale

import javax.inject.Inject

class ServicesFragment : BaseFragment() {

    @Inject
    lateinit var presenterServices: IPresenterServices

    /**
     * Holds the callback registered with the presenter in onCreateView.
     */
    private var presenterCallback: PresenterCallback? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services, container, false).apply {
            findViewById<View>(R.id.ll_check_list).setOnClickListener(this@ServicesFragment)
            findViewById<View>(R.id.ll_kegel).setOnClickListener(this@ServicesFragment)
            findViewById<View>(R.id.ll_test_screen).setOnClickListener(this@ServicesFragment)
            findViewById<View>(R.id.ll_reference_book_list).setOnClickListener(this@ServicesFragment)
            findViewById<View>(R.id.ll_hospital_bag).setOnClickListener(this@ServicesFragment)
            findViewById<View>(R.id.ll_purchases).setOnClickListener(this@ServicesFragment)
            findViewById<View>(R.id.ll_breath_training).setOnClickListener(this@ServicesFragment)
            findViewById<View>(R.id.tvAddNewWeight).setOnClickListener(this@ServicesFragment)
        }

        // Registration happens after inflation, so a presenter that calls back immediately finds
        // the views already in place.
        presenterCallback = PresenterCallback().apply {
            presenterServices.onCreateView(this)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super, which lets the presenter stop its work once the fragment's own
        // teardown has run.
        presenterServices.onDestroyView()
    }

    /**
     * Ids that are not in the list fall through and do nothing.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ll_reference_book_list -> presenterServices.showReferenceBookList()
            R.id.ll_check_list -> presenterServices.showCalendarAdvices()
            R.id.ll_kegel -> presenterServices.showKegelExercise()
            R.id.ll_test_screen -> presenterServices.showTestScreen()
            R.id.ll_hospital_bag -> presenterServices.showHospitalBagThings()
            R.id.ll_purchases -> presenterServices.showPurchases()
            R.id.ll_breath_training -> presenterServices.showBreath()
            R.id.tvAddNewWeight -> presenterServices.showWeightControl()
        }
    }

    private inner class PresenterCallback : IPresenterServicesCallback {
        override fun setWeight(weight: Int, system: String) {
            // If the view is null, for example after onDestroyView, the update is silently
            // dropped.
            view?.run {
                // Locale.US keeps the digits in a fixed format, so 72 with "kg" shows as "72 kg".
                findViewById<TextView>(R.id.tvCurrentWeight).text =
                        java.lang.String.format(Locale.US, "%d %s", weight, system)
                findViewById<TextView>(R.id.tvWheelCurrentWeight).text = weight.toString()
                // The wheel shows neighbors around the current value; 72 gives 71, 72 and 73.
                findViewById<TextView>(R.id.tvWheelLastWeight).text = (weight - 1).toString()
                findViewById<TextView>(R.id.tvWheelNewWeight).text = (weight + 1).toString()
            }
        }

        override fun setReferenceBookVisibility(visible: Boolean) {
            // GONE removes the entry from the layout rather than leaving an empty gap.
            view?.findViewById<View>(R.id.ll_reference_book_list)?.visibility =
            if(visible) View.VISIBLE else View.GONE
        }
    }
}
