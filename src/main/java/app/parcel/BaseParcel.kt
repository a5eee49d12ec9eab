/*
 * Base for parcelable records that carry uri, tags, title, summary, note and extra; a subclass
 * builds one from a ParcelBuilder or by reading a Parcel. The read constructor consumes fields in
 * the same order writeToParcel writes them, and subclasses append their own fields after calling
 * super in both directions.
 */
package app.parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

abstract class BaseParcel<P : BaseParcel<P, E>, E : BaseParcel.ParcelBuilder<P, E>> : Parcelable {

    val uri: Uri?
    val tags: List<String>?
    val title: String?
    val summary: String?
    val note: String?
    val extra: ParcelExtra?

    constructor(builder: ParcelBuilder<P, E>) {
        uri = builder.uri
        tags = builder.tags
        title = builder.title
        summary = builder.summary
        note = builder.note
        extra = builder.extra
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, 0)
        out.writeStringList(tags)
        out.writeString(title)
        out.writeString(summary)
        out.writeString(note)
        out.writeParcelable(extra, 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads must mirror writeToParcel field for field; reordering either side shifts every later
     * value.
     */
    constructor(parcel: Parcel) {
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        // An empty list is restored as null
        tags = ArrayList<String>().also(parcel::readStringList).let { data ->
            if (data.isEmpty()) null else Collections.unmodifiableList<String>(data)
        }
        title = parcel.readString()
        summary = parcel.readString()
        note = parcel.readString()
        // extra is never null after reading: with nothing written, an empty Builder yields a
        // default ParcelExtra, otherwise only the source's value is carried over.
        val extraBuilder = ParcelExtra.Builder()
        val source = parcel.readParcelable<ParcelExtra>(ParcelExtra::class.java.classLoader)
        if (source != null) {
            extraBuilder.value = source.value
        }
        extra = ParcelExtra(extraBuilder)
    }

    abstract class ParcelBuilder<P : BaseParcel<P, E>, E : ParcelBuilder<P, E>> {

        var uri: Uri? = null
        var tags: List<String>? = null
        var title: String? = null
        var summary: String? = null
        var note: String? = null
        var extra: ParcelExtra? = null
    }
}
