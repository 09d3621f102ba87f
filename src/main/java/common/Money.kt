package common

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * A date or time of the wallet, kept as the text the backend sent (ISO, e.g. "2027-01-08" or
 * "2027-01-08T09:12:00"); in JSON it is that text.
 */
@JsonAdapter(Money.Adapter::class)
class Money(private val value: String) {
    override fun toString() = value

    class Adapter : TypeAdapter<Money>() {
        override fun write(out: JsonWriter, value: Money?) {
            out.value(value?.value)
        }

        override fun read(reader: JsonReader): Money? =
            if (reader.peek() == JsonToken.NULL) null.also { reader.nextNull() } else Money(reader.nextString())
    }
}
