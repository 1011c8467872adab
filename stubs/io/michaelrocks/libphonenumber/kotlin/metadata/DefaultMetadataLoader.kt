// Stand-in for io.michaelrocks.libphonenumber.kotlin.metadata, which no registry here serves: the
// metadata loader of com.googlecode.libphonenumber, reading its bundled class-path metadata.
package io.michaelrocks.libphonenumber.kotlin.metadata

import com.google.i18n.phonenumbers.MetadataLoader
import com.google.i18n.phonenumbers.metadata.init.ClassPathResourceMetadataLoader

fun defaultMetadataLoader(): MetadataLoader = ClassPathResourceMetadataLoader()
