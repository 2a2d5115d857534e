/*
 * Lists past weight entries and lets the user delete one by swiping, after confirming in a dialog.
 * In onCreateView the RecyclerView gets a divider, a swipe helper and the adapter. Swipes come
 * back through onDelete, and a confirmed delete removes the row from the adapter before telling
 * the presenter. The presenter fills the list through setHistoryValues and can ask for a toast.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import com.ralvidor.babyinside.mvp.view.WeightControlHistoryView
import com.ralvidor.babyinside.presentation.adapters.AdapterWeightControlHistory
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator
import com.ralvidor.babyinside.presentation.view.SwipeToDeleteCallback
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WeightControlHistoryFragment : BaseFragment(), SwipeToDeleteCallback.DeleteItemCallback, WeightControlHistoryView {
    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControlHistory

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControlHistory {
        // Injects before returning, since the lateinit field is still empty when Moxy first asks
        // for the presenter.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Built lazily because it needs the presenter, which is only set once Moxy has provided it;
     * the same instance is reused for the fragment's lifetime.
     */
    private val adapterWeightControlHistory: AdapterWeightControlHistory by lazy {
        AdapterWeightControlHistory(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_weight_control_history, container, false)

        val rvWeightHistory = view.findViewById<RecyclerView>(R.id.rvWeightHistory)
        rvWeightHistory.addItemDecoration(
            DividerItemDecorator.Builder(requireContext())
                .width(1f)
                .color(rvWeightHistory.resources.getColor(R.color.colorMainScreenBackground))
                .build()
        )

        // The fragment receives delete requests and the adapter decides which rows may be swiped;
        // the adapter must implement SwipeAvailableCallback or the cast throws.
        val itemTouchHelper = ItemTouchHelper(
            SwipeToDeleteCallback(
                rvWeightHistory.context,
                this as SwipeToDeleteCallback.DeleteItemCallback,
                adapterWeightControlHistory as SwipeToDeleteCallback.SwipeAvailableCallback
            )
        )
        itemTouchHelper.attachToRecyclerView(rvWeightHistory)

        rvWeightHistory.layoutManager = LinearLayoutManager(rvWeightHistory.context)
        rvWeightHistory.adapter = adapterWeightControlHistory

        return view
    }

    override fun onDelete(position: Int) {
        showDeleteItemDialog(position)
    }

    private fun showDeleteItemDialog(position: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_warning)
            .setMessage(R.string.weight_control_graph_delete_value)
            .setPositiveButton(R.string.common_yes) { dialog, _ ->
                dialog.dismiss()
                // remove may return null, in which case the presenter is not told; otherwise the
                // removed entry is passed on.
                val weightControl = adapterWeightControlHistory.remove(position)
                weightControl?.let { presenter.onHistoryItemRemove(it) }
            }
            .setNegativeButton(R.string.common_no) { dialog, _ ->
                dialog.dismiss()
                // Rebinding the row puts back a swiped-away item when the user declines.
                adapterWeightControlHistory.notifyItemChanged(position)
            }
            .setCancelable(false)
            .show()
    }

    override fun setHistoryValues(items: List<WeightControl>) {
        adapterWeightControlHistory.setItems(items)
    }

    override fun showFirstElementClickToast() {
        Toast.makeText(context, R.string.weight_control_toast_notification, Toast.LENGTH_LONG).show()
    }
}
