// Stand-in for TheRouter's task flow: named start-up tasks that can be run by name.
package taskflow

class TaskFlow {
    private val tasks = LinkedHashMap<String, Runnable>()

    fun addTask(name: String, task: Runnable) {
        tasks[name] = task
    }

    fun run(name: String): Boolean {
        val task = tasks[name] ?: return false
        task.run()
        return true
    }
}
