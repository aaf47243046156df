// Stand-in: TheRouter task flow under its short name.
package Ai

typealias b_2 = taskflow.TaskFlow
