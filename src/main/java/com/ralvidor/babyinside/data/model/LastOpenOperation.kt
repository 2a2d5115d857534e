package com.ralvidor.babyinside.data.model

/** This class represents object with last open element - event type and time */
class LastOpenOperation(val type: LastOpenEvent, val time: Long)
