// Stand-in for io.michaelrocks.libphonenumber.kotlin, which no registry here serves: only the
// members PhoneMask.kt calls, handing the work on to com.googlecode.libphonenumber.
package io.michaelrocks.libphonenumber.kotlin

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.MetadataLoader
import com.google.i18n.phonenumbers.PhoneNumberUtil as LibPhoneNumberUtil

class PhoneNumberUtil private constructor(private val util: LibPhoneNumberUtil) {
    fun getAsYouTypeFormatter(regionCode: String): AsYouTypeFormatter = util.getAsYouTypeFormatter(regionCode)

    companion object {
        fun createInstance(metadataLoader: MetadataLoader): PhoneNumberUtil =
            PhoneNumberUtil(LibPhoneNumberUtil.createInstance(metadataLoader))
    }
}
