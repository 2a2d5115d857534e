/*
 * Shows the languages as a vertical RecyclerView list, whose adapter is built once from the
 * injected PresenterAdapterLanguages.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages
import com.ralvidor.babyinside.ui.adapters.AdapterLanguages
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import javax.inject.Inject

class FragmentLanguages : FragmentBase() {

    @Inject lateinit var presenterAdapterLanguages: PresenterAdapterLanguages

    private lateinit var adapterLanguages: AdapterLanguages

    private lateinit var rvLanguages: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenterAdapterLanguages must already be injected when this runs, or reading the
        // lateinit field throws. Nothing in this class performs that injection.
        adapterLanguages = AdapterLanguages(presenterAdapterLanguages)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.fragment_languages, container, false)

        rvLanguages = v.findViewById(R.id.rvLanguages)
        rvLanguages.layoutManager = LinearLayoutManager(v.context, RecyclerView.VERTICAL, false)
        // The adapter is created in onCreate, not here, so a recreated view reattaches the same
        // adapter instance.
        rvLanguages.adapter = adapterLanguages

        return v
    }
}
