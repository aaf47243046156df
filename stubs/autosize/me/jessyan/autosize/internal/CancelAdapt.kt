// Stand-in for AndroidAutoSize's marker: a screen that keeps the system density.
package me.jessyan.autosize.internal

interface CancelAdapt
