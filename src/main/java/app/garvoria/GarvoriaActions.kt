package app.garvoria

/**
 * What the railcard list's adapter asks of its screen: to show a new list, and to keep the
 * default railcard (the one whose isChecked is set) in the local table.
 */
interface GarvoriaActions {

    /** The adapter now shows this list. */
    fun showBraroza(brarozaListFromAdapter: ArrayList<GarvoriaEntity>)

    /** Stores whether this railcard is the default one. */
    fun updateDefaultGarvoria(garvoriaEntity: GarvoriaEntity, checked: Boolean)

    /** Unchecks the stored default railcard, if there is one. */
    fun checkDefaultGarvoriaAndUpdateIt()
}
