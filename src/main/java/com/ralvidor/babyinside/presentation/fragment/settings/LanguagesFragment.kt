/*
 * Shows the list of languages in a vertical scrolling list. The fragment builds an
 * AdapterLanguages around the injected PresenterAdapterLanguages, and that adapter drives the
 * list's rows. The adapter is made once in onCreate and attached to the RecyclerView in
 * onCreateView, so a recreated view reuses the same adapter.
 */
package com.ralvidor.babyinside.presentation.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages
import com.ralvidor.babyinside.presentation.adapters.AdapterLanguages
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment

import javax.inject.Inject

class LanguagesFragment : BaseFragment() {

    @Inject
    lateinit var presenterAdapterLanguages: PresenterAdapterLanguages
    private lateinit var adapterLanguages: AdapterLanguages
    private lateinit var rvLanguages: RecyclerView

    /**
     * Needs presenterAdapterLanguages to be injected before this runs, or reading the lateinit
     * field throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapterLanguages = AdapterLanguages(presenterAdapterLanguages)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_languages, container, false)

        rvLanguages = view.findViewById(R.id.rvLanguages)
        // The false flag keeps items in top-to-bottom order rather than reversed.
        rvLanguages.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        rvLanguages.adapter = adapterLanguages

        return view
    }

}
