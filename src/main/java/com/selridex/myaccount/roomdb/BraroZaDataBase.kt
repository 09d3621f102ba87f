package com.selridex.myaccount.roomdb

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.garvoria.GarvoriaEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import layout.CardField

/**
 * The app's local railcard store: one table of GarvoriaEntity rows, which the railcard list shows
 * when offline and which remembers the default railcard (the row whose isChecked is set).
 */
class BraroZaDataBase private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val garvoriaDao = GarvoriaDao(this)

    fun garvoriaDao(): GarvoriaDao = garvoriaDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${GarvoriaDao.TABLE} (" +
                "${GarvoriaDao.ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                GarvoriaDao.TEXT_COLUMNS.joinToString(", ") { "$it TEXT NOT NULL DEFAULT ''" } + ", " +
                "${GarvoriaDao.IS_CHECKED} INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${GarvoriaDao.TABLE}")
        onCreate(db)
    }

    companion object {
        private const val DATABASE_NAME = "braroza.db"
        private const val DATABASE_VERSION = 1

        @Volatile
        private var INSTANCE: BraroZaDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): BraroZaDataBase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BraroZaDataBase(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}

/**
 * Reads and writes the railcard table. Every value goes to SQLite as a parameter.
 */
class GarvoriaDao internal constructor(private val helper: SQLiteOpenHelper) {

    /** Counts the writes, so that getBraroza reads the table again after each one. */
    private val writes = MutableStateFlow(0)

    /** All railcards, read again after every write to the table. */
    fun getBraroza(): Flow<List<GarvoriaEntity>> =
        writes.map { getAll() }.flowOn(Dispatchers.IO)

    /** All railcards, in the order they were stored. */
    fun getAll(): List<GarvoriaEntity> {
        helper.readableDatabase.query(TABLE, null, null, null, null, null, "$ID ASC").use { cursor ->
            val list = ArrayList<GarvoriaEntity>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(read(cursor))
            }
            return list
        }
    }

    /** The default railcard (the first row whose isChecked is set), or null if none is. */
    fun getDefaultGarvoria(): GarvoriaEntity? {
        helper.readableDatabase.query(
            TABLE, null, "$IS_CHECKED = ?", arrayOf("1"), null, null, "$ID ASC", "1"
        ).use { cursor ->
            return if (cursor.moveToFirst()) read(cursor) else null
        }
    }

    /** Stores each railcard as a new row (a row id of 0 gets a new id). */
    fun insertAll(braroza: List<GarvoriaEntity>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            for (entity in braroza) {
                val values = toValues(entity)
                if (entity.id != 0) {
                    values.put(ID, entity.id)
                }
                db.insertOrThrow(TABLE, null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        writes.update { it + 1 }
    }

    /** Writes the railcard's values over the row with its id. */
    fun update(entity: GarvoriaEntity) {
        helper.writableDatabase.update(TABLE, toValues(entity), "$ID = ?", arrayOf(entity.id.toString()))
        writes.update { it + 1 }
    }

    fun deleteAll() {
        helper.writableDatabase.delete(TABLE, null, null)
        writes.update { it + 1 }
    }

    private fun toValues(e: GarvoriaEntity): ContentValues {
        val values = ContentValues()
        val texts = listOf(
            e.garvoRiaId, e.description, e.garvoriaNumber, e.startDate, e.endDate, e.status,
            e.statusText, e.statusTextColour, e.statusBackgroundColour, e.showViewGarvoriaButton,
            e.brandId, e.garvoriaType, e.issuedToName1, e.backgroundColourTop,
            e.backgroundColourBottom, e.garvoriaIDDetail, e.garvoriaTypeDetail,
            e.garvoriaStartDateTimeDetail, e.garvoriaEndDateTimeDetail, e.garriVexEndTimeDetail,
            e.descriptionDetail, gson.toJson(e.layoutElementsDetail)
        )
        TEXT_COLUMNS.forEachIndexed { i, column -> values.put(column, texts[i]) }
        values.put(IS_CHECKED, if (e.isChecked) 1 else 0)
        return values
    }

    private fun read(c: Cursor): GarvoriaEntity {
        fun text(column: String): String = c.getString(c.getColumnIndexOrThrow(column)) ?: ""
        val layoutElements: ArrayList<CardField> =
            gson.fromJson(text(LAYOUT_ELEMENTS_DETAIL), cardFieldListType) ?: arrayListOf()
        return GarvoriaEntity(
            id = c.getInt(c.getColumnIndexOrThrow(ID)),
            garvoRiaId = text("garvoria_id"),
            description = text("description"),
            garvoriaNumber = text("garvoria_number"),
            startDate = text("start_date"),
            endDate = text("end_date"),
            status = text("status"),
            statusText = text("status_text"),
            statusTextColour = text("status_text_colour"),
            statusBackgroundColour = text("status_background_colour"),
            showViewGarvoriaButton = text("show_view_garvoria_button"),
            brandId = text("brand_id"),
            garvoriaType = text("garvoria_type"),
            issuedToName1 = text("issued_to_name1"),
            backgroundColourTop = text("background_colour_top"),
            backgroundColourBottom = text("background_colour_bottom"),
            garvoriaIDDetail = text("garvoria_id_detail"),
            garvoriaTypeDetail = text("garvoria_type_detail"),
            garvoriaStartDateTimeDetail = text("garvoria_start_date_time_detail"),
            garvoriaEndDateTimeDetail = text("garvoria_end_date_time_detail"),
            garriVexEndTimeDetail = text("season_ticket_end_date_time_detail"),
            descriptionDetail = text("description_detail"),
            layoutElementsDetail = layoutElements,
            isChecked = c.getInt(c.getColumnIndexOrThrow(IS_CHECKED)) != 0
        )
    }

    internal companion object {
        const val TABLE = "garvoria"
        const val ID = "id"
        const val IS_CHECKED = "is_checked"
        const val LAYOUT_ELEMENTS_DETAIL = "layout_elements_detail"

        /** The text columns, in the order toValues lists the entity's fields. */
        val TEXT_COLUMNS = listOf(
            "garvoria_id", "description", "garvoria_number", "start_date", "end_date", "status",
            "status_text", "status_text_colour", "status_background_colour",
            "show_view_garvoria_button", "brand_id", "garvoria_type", "issued_to_name1",
            "background_colour_top", "background_colour_bottom", "garvoria_id_detail",
            "garvoria_type_detail", "garvoria_start_date_time_detail",
            "garvoria_end_date_time_detail", "season_ticket_end_date_time_detail",
            "description_detail", LAYOUT_ELEMENTS_DETAIL
        )

        private val gson = Gson()
        private val cardFieldListType = object : TypeToken<ArrayList<CardField>>() {}.type
    }
}
