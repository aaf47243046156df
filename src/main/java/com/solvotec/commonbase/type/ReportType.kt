package com.solvotec.commonbase.type

/** What a report is about, as the server names it. */
enum class ReportType(val type: Int) { User(1), Moment(2), Room(3), Group(4), Comment(5), Call(6) }
