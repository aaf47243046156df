package netdata

/** The fan list entry, under the package some screens import it from. */
typealias FansWithContactInfo = com.solvotec.commonbase.dao.FansWithContactInfo
