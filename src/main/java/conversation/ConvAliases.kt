package conversation

/** The conversation data service (chat.ChatServiceAdapter, a ChatPresenter) the room creates directly. */
typealias ConvDataSourceExportHandle = chat.ChatServiceAdapter

/** The invite pages' identity callback contract (loader.ConvDataLoadable). */
typealias ConvDataLoadable = loader.ConvDataLoadable
