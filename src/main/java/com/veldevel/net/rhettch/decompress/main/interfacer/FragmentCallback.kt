/*
 * Lets an implementer receive a fragment together with that fragment's observable list of document
 * beans.
 */
package com.veldevel.net.rhettch.decompress.main.interfacer

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

interface FragmentCallback {
    fun onActionPerformed(fragment: Fragment,data: ObservableArrayList<DocsListBean>)
}
