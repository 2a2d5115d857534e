/*
 * Shows the list of languages in a vertical RecyclerView whose adapter is driven by an injected
 * PresenterAdapterLanguages. The adapter is built once in onCreate and attached to each new view
 * in onCreateView, so it outlives view recreation.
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
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment

import javax.inject.Inject

class LanguagesFragment : BaseFragment() {

    @Inject
    lateinit var presenterAdapterLanguages: PresenterAdapterLanguages

    private lateinit var adapterLanguages: AdapterLanguages

    private lateinit var rvLanguages: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenterAdapterLanguages must already be injected here; reading the lateinit before
        // that throws UninitializedPropertyAccessException.
        adapterLanguages = AdapterLanguages(presenterAdapterLanguages)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_languages, container, false)
        rvLanguages = view.findViewById(R.id.rvLanguages)
        rvLanguages.apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            adapter = adapterLanguages
        }
        return view
    }
}
