package ability

/** callback.ContainerAbility under the name these barrage views import. */
typealias ContainerAbility = callback.ContainerAbility
