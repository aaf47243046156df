package adapter

/** The reason list adapter (text.option.TextOptionAdapter: VoteOption rows with a selected mark). */
typealias ReportReasonAdapter = text.option.TextOptionAdapter
