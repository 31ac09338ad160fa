package app.reflect
