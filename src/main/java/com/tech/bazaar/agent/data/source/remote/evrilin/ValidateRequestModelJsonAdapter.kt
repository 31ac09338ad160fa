package com.tech.bazaar.agent.data.source.remote.evrilin

import ak.b_2

import rs.a0_2

import zj.o_2
import zj.r_2
import zj.v_2
import zj.y_2

class ValidateRequestModelJsonAdapter(moshi: y_2) : o_2<ValidateRequestModel>() {
    /**
     * Each name's position in this list is the case number that R returns in a(). Reordering these
     * names means renumbering the when branches.
     */
    private val options: r_2.a_2 = r_2.a_2.a(
        "customerId", "customerChannel", "customerLocationCoordinates",
        "agentLocationCoordinates", "distance"
    )

    private val stringAdapter: o_2<String> = moshi.b(
        String::class.java,
        a0_2.a, "customerId"
    )

    private val locationDtoAdapter: o_2<ValidateRequestModel.LocationDto?> =
        moshi.b(
            ValidateRequestModel.LocationDto::class.java,
            a0_2.a, "customerLocation"
        )

    private val doubleAdapter: o_2<Double?> = moshi.b(
        Double::class.javaObjectType,
        a0_2.a, "distance"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ValidateRequestModel").append(')')
    }

    override fun a(reader: r_2): ValidateRequestModel {
        var customerId: String? = null
        var customerChannel: String? = null
        var customerLocation: ValidateRequestModel.LocationDto? = null
        var agentLocation: ValidateRequestModel.LocationDto? = null
        var distance: Double? = null
        reader.d()
        while (reader.m()) {
            when (reader.R(options)) {
                // An explicit JSON null fails here straight away. A missing key fails later, when
                // the model is built.
                0 -> customerId = stringAdapter.a(reader)
                ?: throw b_2.l("customerId", "customerId", reader)
                1 -> customerChannel = stringAdapter.a(reader)
                ?: throw b_2.l("customerChannel", "customerChannel", reader)
                // Absent keys and JSON nulls both leave these three fields null, with no error.
                2 -> customerLocation = locationDtoAdapter.a(reader)
                3 -> agentLocation = locationDtoAdapter.a(reader)
                4 -> distance = doubleAdapter.a(reader)
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
            }
        }
        reader.f()
        return ValidateRequestModel(
            customerId = customerId ?: throw b_2.g("customerId", "customerId", reader),
            customerChannel = customerChannel ?: throw b_2.g("customerChannel", "customerChannel", reader),
            customerLocation = customerLocation,
            agentLocation = agentLocation, distance = distance
        )
    }

    override fun c(writer: v_2, value_: ValidateRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, in this fixed order, whether or not their values
        // are null.
        writer.d()
        writer.o("customerId")
        stringAdapter.c(writer, value_.customerId)
        writer.o("customerChannel")
        stringAdapter.c(writer, value_.customerChannel)
        writer.o("customerLocationCoordinates")
        locationDtoAdapter.c(writer, value_.customerLocation)
        writer.o("agentLocationCoordinates")
        locationDtoAdapter.c(writer, value_.agentLocation)
        writer.o("distance")
        doubleAdapter.c(writer, value_.distance)
        writer.m()
    }
}
