package netdata
