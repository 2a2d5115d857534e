/*
 * Lists weight history entries and lets the user delete one by swiping it away. onCreateView sets
 * up a RecyclerView with a divider, a swipe helper and the adapter, and a swipe reaches onDelete,
 * which opens a confirmation dialog. Confirming removes the row from the adapter and passes the
 * removed entry to the presenter; declining redraws the row. The presenter supplies the list
 * through setHistoryValues and can ask for a toast.
 */
package com.ralvidor.babyinside.ui.fragment.weight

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
import com.ralvidor.babyinside.ui.adapters.AdapterWeightControlHistory
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.view.DividerItemDecorator
import com.ralvidor.babyinside.ui.view.SwipeToDeleteCallback
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WeightControlHistoryFragment : BaseFragment(), SwipeToDeleteCallback.DeleteItemCallback, WeightControlHistoryView {

    /**
     * Dagger fills this inside providePresenter, and Moxy's binder also assigns it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControlHistory

    /**
     * The adapter is created lazily on first use, because it needs presenter. Creating it when the
     * fragment is constructed would read the lateinit field before injection.
     */
    private val adapterWeightControlHistory: AdapterWeightControlHistory by lazy {
        AdapterWeightControlHistory(presenter)
    }

    /**
     * Injecting here is what initialises presenter before Moxy receives it.
     */
    @ProvidePresenter fun providePresenter(): PresenterWeightControlHistory {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_weight_control_history, container, false)
        val rvWeightHistory: RecyclerView = view.findViewById(R.id.rvWeightHistory)
        rvWeightHistory.addItemDecoration(DividerItemDecorator.Builder(requireContext())
                .width(1f)
                .color(rvWeightHistory.resources.getColor(R.color.colorMainScreenBackground))
                .build())
        // The callback gets this fragment as its delete listener and the adapter as its data
        // source. The helper then handles swipes on this list.
        ItemTouchHelper(SwipeToDeleteCallback(rvWeightHistory.context, this, adapterWeightControlHistory)).attachToRecyclerView(rvWeightHistory)
        rvWeightHistory.layoutManager = LinearLayoutManager(rvWeightHistory.context)
        rvWeightHistory.adapter = adapterWeightControlHistory
        return view
    }

    override fun onDelete(position: Int) {
        showDeleteItemDialog(position)
    }

    private fun showDeleteItemDialog(itemPosition: Int) {
        // setCancelable(false) forces a choice, so every swiped row ends up either removed or
        // restored.
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.common_warning)
                .setMessage(R.string.weight_control_graph_delete_value)
                .setPositiveButton(R.string.common_yes) { dialog, _ ->
                    dialog.dismiss()
                    // When remove returns null, the presenter is not notified.
                    val itemToRemove = adapterWeightControlHistory.remove(itemPosition)
                    if (itemToRemove != null) {
                        presenter.onHistoryItemRemove(itemToRemove)
                    }
                }.setNegativeButton(R.string.common_no) { dialog, _ ->
                    dialog.dismiss()
                    // Rebinding the swiped row brings it back into place after the swipe moved it
                    // away.
                    adapterWeightControlHistory.notifyItemChanged(itemPosition)
                }.setCancelable(false)
                .show()
    }

    override fun setHistoryValues(items: List<WeightControl>) {
        adapterWeightControlHistory.setItems(items)
    }

    override fun showFirstElementClickToast() {
        // Uses LENGTH_LONG, and the message comes from a string resource.
        Toast.makeText(context, R.string.weight_control_toast_notification, Toast.LENGTH_LONG).show()
    }
}
