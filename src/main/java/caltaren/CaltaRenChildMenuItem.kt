/*
 * Wraps a journey info record as a child menu row with a child type and an optional item info
 * type, and makes it Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: the serialized journey info, the child type int, then a presence int followed by
 * the enum name only when that int is 1. equals and hashCode use the same three fields, so equal
 * items always hash equally.
 */
package caltaren

import android.os.Parcel
import android.os.Parcelable
import iteminfo.ItemInfo
import menu.BaseMenuItem

class CaltaRenChildMenuItem(
        private val caltaRenJourneyInfo: CaltaRenJourneyInfo,
        private var childType: Int,
        private val itemInfoType: ItemInfo.ItemInfoType?): BaseMenuItem(childType), Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CaltaRenChildMenuItem> = object: Parcelable.Creator<CaltaRenChildMenuItem> {

      override fun createFromParcel(parcel: Parcel) = CaltaRenChildMenuItem(
              parcel.readSerializable() as CaltaRenJourneyInfo,
              parcel.readInt(),
              parcel.readInt().let { if (it == 0) null else ItemInfo.ItemInfoType.valueOf(parcel.readString()!!) }
      )
      override fun newArray(size: Int): Array<CaltaRenChildMenuItem?> = arrayOfNulls(size)

    }
  }

  fun getCaltaRenJourneyInfo() : CaltaRenJourneyInfo {
    return caltaRenJourneyInfo
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CaltaRenChildMenuItem) return false

    if (caltaRenJourneyInfo != other.caltaRenJourneyInfo) return false
    if (childType != other.childType) return false
    if (itemInfoType != other.itemInfoType) return false

    return true
  }

  override fun getChildType(): Int {
    return childType
  }

  override fun hashCode(): Int {
    var result = caltaRenJourneyInfo.hashCode()
    result = 31 * result + Integer.hashCode(childType)
    result = 31 * result + (itemInfoType?.hashCode() ?: 0)
    return result
  }

  /**
   * childType feeds equals and hashCode, so changing it on an item held in a hash-based collection
   * changes its hash.
   */
  override fun setChildType(childType: Int) {
    this.childType = childType
  }

  override fun toString(): String {
    return "CaltaRenChildMenuItem(caltaRenJourneyInfo=$caltaRenJourneyInfo, childType=$childType, itemInfoType=$itemInfoType)"
  }

  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeSerializable(caltaRenJourneyInfo)
    out.writeInt(childType)
    if (itemInfoType == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(itemInfoType.name)
    }
  }

}
