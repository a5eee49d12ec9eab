package app.parcel

import android.os.Parcelable

/** An entry of an ItemList; ItemList keeps only the entries that are ParcelItems. */
interface ParcelEntry : Parcelable
