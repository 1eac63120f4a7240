/*
 * Lists the supported stores, each with a short code and a fixed display name. getLocalizedName
 * instead reads the name from string resources, so the result follows the app's current locale.
 */
package com.prirevo.x_payment3.models.enums

import android.content.Context
import com.prirevo.x_payment3.R

enum class Store(val code: String, val displayName: String) {
    GooglePlay ("google", "گوگل"),
    Bazaar     ("bazaar", "بازار"),
    Myket      ("myket" , "مایکت"),
    CharKhoone ("charkhoone", "چارخونه"),
    IranApps   ("iranapps", "ایران اپس");

    companion object {
        fun getLocalizedName(context: Context, targetStore: Store): String{
            // The when covers every constant with no else branch, so adding a store without adding
            // a branch here fails to compile.
            return when (targetStore) {
                GooglePlay -> context.getString(R.string.google_play)
                Bazaar     -> context.getString(R.string.bazaar)
                Myket      -> context.getString(R.string.myket)
                CharKhoone -> context.getString(R.string.charkhoone)
                IranApps   -> context.getString(R.string.iranapps)
            }
        }
    }
}
